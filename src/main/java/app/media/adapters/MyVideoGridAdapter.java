/*
 * Fills the same row_my_video layout as MyVideoAdapter but keeps the duration area visible and
 * writes each item's duration into it. A tap on the card calls playVideo and a tap on the more
 * icon calls showOptions on the VideoGridClickListener. Both calls pass the item captured at bind
 * time and its position. Thumbnails come from Glide, bound to the context stored at construction.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MyVideoGridAdapter extends RecyclerView.Adapter<MyVideoGridAdapter.VideoGridViewHolder> {

    public Context context;
    public ArrayList<VideoModel2> videos;
    public VideoGridClickListener listener;

    public MyVideoGridAdapter(Context context, ArrayList<VideoModel2> videos, VideoGridClickListener listener) {
        this.context = context;
        this.videos = videos;
        this.listener = listener;
    }

    @NonNull
    @Override
    public VideoGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This layout is shared with MyVideoAdapter, so the view ids the holder looks up must
        // exist in row_my_video.
        return new VideoGridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_video, null));
    }

    @Override
    public void onBindViewHolder(final VideoGridViewHolder holder, final int position) {
        // Captured once so both click handlers report the item as it was bound, even if that list
        // slot is replaced later.
        final VideoModel2 video = videos.get(position);
        holder.titleText.setText(video.getName());

        // Loads the video path with asBitmap, so Glide shows a single still frame from the video
        // as the thumbnail.
        Glide.with(context).asBitmap().load(video.getPath()).into(holder.thumbImage);

        // Unlike MyVideoAdapter, the duration box is left as inflated and filled from the item's
        // getDuration.
        holder.durationText.setText(video.getDuration());

        // The more button opens showOptions.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.showOptions(video,position);
            }
        });

        // The card is the play target, and the more icon above opens the options instead.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.playVideo(video, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Receives taps on a card (play) and on its more button (options).
     */
    public interface VideoGridClickListener {
        void playVideo(VideoModel2 item, int position);

        void showOptions(VideoModel2 item, int position);
    }

    /**
     * Caches the card's views once per inflated row; binds fill every field here, so each one must
     * resolve in the layout.
     */
    public class VideoGridViewHolder extends RecyclerView.ViewHolder {

        public TextView durationText;
        public TextView titleText;
        public ImageView moreButton;
        public ImageView thumbImage;
        public CardView cardView;

        public VideoGridViewHolder(View itemView) {
            super(itemView);

            durationText = (TextView) itemView.findViewById(R.id.txtVideoDuration);
            titleText = (TextView) itemView.findViewById(R.id.txtVideoName);
            moreButton = (ImageView) itemView.findViewById(R.id.ivMore);
            thumbImage = (ImageView) itemView.findViewById(R.id.imgVideoThumb);
            cardView = (CardView) itemView.findViewById(R.id.cardVideo);
        }
    }
}
