/*
 * Lists songs with a title and a duration formatted as HH:MM:SS. A tap on a row's select area is
 * passed to the MusicClickListener with the item and the row's bind-time position. The adapter
 * keeps only the caller's list and listener and holds no selection state of its own.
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
import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;

import java.util.ArrayList;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.R;

public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {

    /**
     * Read on every bind and again on every click, so an element replaced in this list before a
     * rebind changes what the click reports.
     */
    public ArrayList<Mp3Item> musicList;
    public MusicClickListener listener;

    public MusicAdapter(Context context, ArrayList<Mp3Item> musicList, MusicClickListener listener) {
        this.musicList = musicList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_music_list, null));
    }

    @Override
    public void onBindViewHolder(final MusicViewHolder holder, final int position) {
        holder.titleText.setText(musicList.get(position).title);
        holder.durationText.setText(formatDuration(musicList.get(position).duration));

        // A new listener is made per bind so that it captures this row's current position.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is looked up again at click time using the bind-time position; if the
                // list shrank and the row was not rebound, this get throws
                // IndexOutOfBoundsException.
                listener.onMusicClick(musicList.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public interface MusicClickListener {
        void onMusicClick(Mp3Item item, int position);
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {

        ImageView musicImage, selectIcon;
        public TextView titleText, durationText;
        public RelativeLayout selectLayout;

        public MusicViewHolder(View itemView) {
            super(itemView);

            musicImage = (ImageView) itemView.findViewById(R.id.ivMusicPlay);
            selectIcon = (ImageView) itemView.findViewById(R.id.ivMusicSelect);
            titleText = (TextView) itemView.findViewById(R.id.songName);
            durationText = (TextView) itemView.findViewById(R.id.songDuration);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.relSelect);
        }
    }

    // Formats a duration in milliseconds as HH:MM:SS
    public String formatDuration(long duration) {
        int millis = (int) duration;
        // Example: 59,999 ms gives hrs 0, mins 0 and secs 59999 / 1000 = 59, shown as "00:00:59";
        // leftover milliseconds are cut off, not rounded.
        int hrs = millis / (1000 * 60 * 60);
        int mins = (millis / (1000 * 60)) % 60;
        int secs = millis % (1000 * 60) / 1000;
        return String.format("%02d:%02d:%02d", hrs, mins, secs);
    }
}
