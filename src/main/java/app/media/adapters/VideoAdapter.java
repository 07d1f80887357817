/*
 * Shows videos as cards with a thumbnail, name, duration and size, and passes each tapped card's
 * item and position to an OnVideoClickListener. Rows are built by inflateHolder and filled by
 * bindItem; the adapter keeps no selection or ordering state, only the caller's items list.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    /**
     * This is the caller's list, used by reference; getItemCount and bindItem read it directly, so
     * any change must be followed by a matching notify call.
     */
    public ArrayList<VideoModel2> items;
    public OnVideoClickListener listener;
    
    public VideoAdapter(final Context context, final ArrayList<VideoModel2> items, final OnVideoClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        return this.inflateHolder(viewGroup);
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        this.bindItem((VideoViewHolder)holder, position);
    }
    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    
    public VideoViewHolder inflateHolder(final ViewGroup viewGroup) {
        // A null parent means the inflater leaves the row root's layout attributes unapplied.
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video, null));
    }
    
    public void bindItem(final VideoViewHolder videoViewHolder, final int position) {
        final VideoModel2 videoModel2 = this.items.get(position);
        videoViewHolder.nameText.setText(videoModel2.getName());
        // Glide decodes the thumbnail from the file path as a bitmap; loading into the same view
        // replaces any request left from a recycled row.
        Glide.with(this.context).asBitmap().load(videoModel2.getPath()).into(videoViewHolder.thumbView);
        videoViewHolder.durationText.setText(videoModel2.getDuration());
        videoViewHolder.sizeText.setText(videoModel2.getSize());
        // Each bind installs a new listener that closes over this item and position, so a tap
        // reports the values from the latest bind, not the current adapter position.
        videoViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                VideoAdapter.this.listener.onVideoClick(videoModel2, position);
            }
        });
    }
    
    /**
     * Receives the tapped video and its bound position.
     */
    public interface OnVideoClickListener
    {
        void onVideoClick(VideoModel2 videoModel, int position);
    }
    
    /**
     * Caches the card's views once, so binds only set values.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public TextView durationText;
        public TextView nameText;
        public TextView sizeText;
        public ImageView thumbView;
        public CardView cardView;
        
        public VideoViewHolder(final View view) {
            super(view);
            this.durationText = (TextView)view.findViewById(R.id.txtVideoDuration);
            this.nameText = (TextView)view.findViewById(R.id.txtVideoName);
            this.sizeText = (TextView)view.findViewById(R.id.txtVideoSize);
            this.thumbView = (ImageView)view.findViewById(R.id.imgVideoThumb);
            this.cardView = (CardView)view.findViewById(R.id.cardVideo);
        }
    }
}
