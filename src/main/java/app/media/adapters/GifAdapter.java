/*
 * Shows a list of GIF entries in a RecyclerView, one card per entry. Each bind writes the entry's
 * name and size text into the row, then decodes the file at the entry's path into an animated
 * GifDrawable and sets it as the image view's background. Tapping the card hands the entry and its
 * bind-time position to the GifClickListener given at construction. The adapter holds the caller's
 * list itself rather than a copy, so edits to that list reach the screen only once RecyclerView is
 * told to rebind.
 */
package app.media.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifAdapter extends RecyclerView.Adapter<GifAdapter.GifViewHolder> {

    /**
     * Backing list, indexed by adapter position; getItemCount reports its size, and each bind
     * reads one entry from it.
     */
    public ArrayList<VideoModel2> gifs;
    public GifClickListener listener;

    public GifAdapter(Context context, ArrayList<VideoModel2> gifs, GifClickListener listener) {
        this.gifs = gifs;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GifViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GifViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gif, null));
    }

    @Override
    public void onBindViewHolder(final GifViewHolder holder, final int position) {
        final VideoModel2 video = gifs.get(position);

        holder.nameText.setText(video.getName());
        // The entry's path string becomes the file that GifDrawable decodes below.
        final File gifFile=new File(video.getPath());


        // A file that is missing or cannot be decoded throws IOException, which is only printed;
        // the row then keeps whatever background the view already had, while the name and size are
        // still filled in.
        try {
            GifDrawable gifDrawable=new GifDrawable(gifFile);
            holder.gifView.setBackground(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        holder.sizeText.setText(video.getSize());

        // A new listener is made on each bind, so it holds the entry and position of the item now
        // shown in this recycled row.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this row was last bound, not looked up again
                // at click time.
                listener.onGifClick(video, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return gifs.size();
    }

    /**
     * Receives the tapped GIF and its position.
     */
    public interface GifClickListener {
        void onGifClick(VideoModel2 video, int position);
    }

    public class GifViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        public TextView nameText, sizeText;
        public GifImageView gifView;
        public CardView cardView;
        public GifViewHolder(View itemView) {
            super(itemView);

            timeText=itemView.findViewById(R.id.txtVideoDuration);
            nameText = (TextView) itemView.findViewById(R.id.txtVideoName);
            sizeText = (TextView) itemView.findViewById(R.id.txtVideoSize);
            gifView=(GifImageView)itemView.findViewById(R.id.ivGIfView);
            cardView = (CardView) itemView.findViewById(R.id.cardVideo);
        }
    }

}
