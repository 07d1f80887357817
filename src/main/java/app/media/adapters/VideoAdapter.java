package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import d.d.a.b_2;

import app.models.VideoModel2;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.Activity.VideoListActivity;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

/**
 * Single-pick video list. Tapping a card hands the item and its bound position to the hosting
 * activity.
 */
public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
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
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_video, null));
    }
    
    public void bindItem(final VideoViewHolder videoViewHolder, final int position) {
        final VideoModel2 videoModel2 = this.items.get(position);
        videoViewHolder.nameText.setText(videoModel2.getName());
        b_2.u(this.context).l().s0(videoModel2.getPath()).o0(videoViewHolder.thumbView);
        videoViewHolder.durationText.setText(videoModel2.getDuration());
        videoViewHolder.sizeText.setText(videoModel2.getSize());
        // The cast in this handler throws ClassCastException on a tap if the constructor was given
        // any listener other than a VideoListActivity.
        videoViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The listener is always the hosting VideoListActivity
                ((VideoListActivity)VideoAdapter.this.listener).onVideoClick(videoModel2, position);
            }
        });
    }
    
    /**
     * Declares no methods. It only types the constructor argument, and clicks reach the listener
     * through the cast in bindItem.
     */
    public interface OnVideoClickListener
    {
    }
    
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
