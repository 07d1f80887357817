/*
 * Lists songs with their title and a duration formatted as HH:MM:SS, and lets the user pick
 * several by tapping a row's select area. Picks live in selectedMusic, one list shared by two
 * paths: the bind step draws each row's radio icon from it, and the holder's click handler adds or
 * removes the tapped item. Callers read the picks through getSelectedMusic, which returns that
 * same list. The listener passed to the constructor is not kept.
 */
package app.media.adapters;

import android.app.Activity;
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

public class MultiSelectMusicAdapter extends RecyclerView.Adapter<MultiSelectMusicAdapter.MultiSelectViewHolder> {

    public ArrayList<Mp3Item> musicList;


    /**
     * Holds picks in tap order. An item is added only after contains has returned false, so no
     * item appears twice; contains and remove compare items with Mp3Item's equals.
     */
    public ArrayList<Mp3Item> selectedMusic = new ArrayList<>();

    public MultiSelectMusicAdapter(Activity context, ArrayList<Mp3Item> musicList, SelectionListener listener) {
        this.musicList = musicList;
    }

    @NonNull
    @Override
    public MultiSelectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultiSelectViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_multi_music_list, null));
    }

    @Override
    public void onBindViewHolder(final MultiSelectViewHolder holder, final int position) {
        holder.titleText.setText(musicList.get(position).title);
        holder.durationText.setText(formatDuration(musicList.get(position).duration));
        final Mp3Item item = musicList.get(position);

        // Both views are made visible on every bind, and the icon is then set from selectedMusic,
        // so a recycled row never shows the previous item's state.
        holder.selectIcon.setVisibility(View.VISIBLE);
        holder.selectRow.setVisibility(View.VISIBLE);
        if (selectedMusic.contains(item)) {
            holder.selectIcon.setImageResource(R.drawable.radio_select);
        } else {
            holder.selectIcon.setImageResource(R.drawable.radio_unselect);
        }

    }

    public ArrayList<Mp3Item> getSelectedMusic() {
        // Returns the live list, not a copy; changes the caller makes alter which rows show as
        // selected on their next bind.
        return selectedMusic;
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    public interface SelectionListener {

    }


    public class MultiSelectViewHolder extends RecyclerView.ViewHolder {

        ImageView musicImage;
        public ImageView selectIcon;
        public TextView titleText, durationText;
        public RelativeLayout selectLayout, selectRow;

        public MultiSelectViewHolder(View itemView) {
            super(itemView);

            musicImage = (ImageView) itemView.findViewById(R.id.ivMusicPlay);
            selectIcon = (ImageView) itemView.findViewById(R.id.ivMusicSelect);
            titleText = (TextView) itemView.findViewById(R.id.songName);
            durationText = (TextView) itemView.findViewById(R.id.songDuration);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.relSelect);
            selectRow = (RelativeLayout) itemView.findViewById(R.id.rlt_select);
            // This second lookup replaces the first one, so selectIcon refers to the img_select
            // view.
            selectIcon = (ImageView) itemView.findViewById(R.id.img_select);

            // Toggles the selection state of the tapped song
            selectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // The position is read with getAdapterPosition at tap time, so it follows
                        // the row after inserts or removals. If the holder has no position it
                        // returns -1, get throws, and the catch below turns the tap into a no-op.
                        if (selectedMusic.contains(musicList.get(getAdapterPosition()))) {
                            selectedMusic.remove(musicList.get(getAdapterPosition()));
                            selectIcon.setImageResource(R.drawable.radio_unselect);
                        } else {
                            // Adds only when the adapter position lies inside the list. Any
                            // exception in this handler is caught, and the tap then changes
                            // nothing.
                            if (musicList != null && musicList.size() > getAdapterPosition()) {
                                if (selectedMusic != null) {
                                    selectedMusic.add(musicList.get(getAdapterPosition()));
                                    selectIcon.setVisibility(View.VISIBLE);
                                    selectIcon.setImageResource(R.drawable.radio_select);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }

                }
            });
        }
    }

    // Formats a duration in milliseconds as HH:MM:SS
    public String formatDuration(long duration) {
        int millis = (int) duration;
        // Example: 3,723,000 ms gives hrs 1, mins 3723 % 60 = 2 and secs 3000 / 1000 = 3, so
        // "01:02:03". Hours are not wrapped, so 100 hours prints as 100.
        int hrs = millis / (1000 * 60 * 60);
        int mins = (millis / (1000 * 60)) % 60;
        int secs = millis % (1000 * 60) / 1000;
        return String.format("%02d:%02d:%02d", hrs, mins, secs);
    }


}
