/*
 * Shows videos as cards with a title and a thumbnail loaded by Glide, with the duration area
 * hidden. A tap on the card calls onVideoClick and a tap on the more icon calls onVideoLongClick.
 * Each call passes the item captured at bind time and its position. Thumbnail loads are tied to
 * the context stored at construction.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.VideoViewHolder> {

    /**
     * Host for Glide loads; the thumbnail requests are bound to this context.
     */
    public Context context;
    public ArrayList<VideoModel2> videos;
    public VideoClickListener listener;

    public MyVideoAdapter(Context context, ArrayList<VideoModel2> videos, VideoClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_video, null));
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder holder, final int position) {
        // Captured once so both click handlers report the item as it was bound, even if that list
        // slot is replaced later.
        final VideoModel2 video = videos.get(position);

        holder.titleText.setText(video.getName());

        // Hidden on every bind, and this adapter never fills durationText, so no row shows a
        // duration.
        holder.durationLayout.setVisibility(View.GONE);

        // Loads the video path with asBitmap, so Glide shows a single still frame from the video
        // as the thumbnail.
        Glide.with(context).asBitmap().load(video.getPath()).into(holder.thumbImage);


        // The more button routes to onVideoLongClick.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoLongClick(video, position);
            }
        });

        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onVideoClick(video, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Receives taps on a card and on its more button.
     */
    public interface VideoClickListener {
        void onVideoClick(VideoModel2 videoModel, int position);

        void onVideoLongClick(VideoModel2 videoModel, int position);
    }

    /**
     * Caches the card's views once per inflated row so binds do not look them up again.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        TextView durationText;
        public TextView titleText;
        public ImageView moreButton, thumbImage;
        public CardView cardView;
        public RelativeLayout durationLayout;

        public VideoViewHolder(View itemView) {
            super(itemView);

            // Looked up along with the other views, even though binds hide its parent area.
            durationText = (TextView) itemView.findViewById(R.id.txtVideoDuration);
            titleText = (TextView) itemView.findViewById(R.id.txtVideoName);
            moreButton = (ImageView) itemView.findViewById(R.id.ivMore);
            thumbImage = (ImageView) itemView.findViewById(R.id.imgVideoThumb);
            cardView = (CardView) itemView.findViewById(R.id.cardVideo);
            durationLayout = (RelativeLayout) itemView.findViewById(R.id.relDuration);

        }
    }
}
