/*
 * Lists saved songs using each item's own name and duration text, and sends two kinds of tap to
 * one MyMusicClickListener. A tap on the row body goes to onPlayItem, and a tap on the more icon
 * goes to onMoreItem. Both calls pass the item as looked up at click time together with the
 * position from the row's last bind.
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

public class MyMusicAdapter extends RecyclerView.Adapter<MyMusicAdapter.MyMusicViewHolder> {

    public ArrayList<Mp3Item> musicList;
    public MyMusicClickListener listener;

    public MyMusicAdapter(Context context, ArrayList<Mp3Item> musicList, MyMusicClickListener listener) {
        this.musicList = musicList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyMusicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyMusicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_music_list, null));
    }

    @Override
    public void onBindViewHolder(final MyMusicViewHolder holder, final int position) {
        // The duration is shown exactly as the item's getDurationText gives it; this adapter does
        // no formatting of its own.
        holder.titleText.setText(musicList.get(position).getName());
        holder.durationText.setText(musicList.get(position).getDurationText());

        // Both listeners are rebuilt on each bind so they capture the position of the item now in
        // this recycled row.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched from the list again here, so this get depends on the list
                // still having an entry at that bind-time position.
                listener.onMoreItem(musicList.get(position), position);
            }
        });

        // The row body acts as the play target, and the more icon above is handled separately.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPlayItem(musicList.get(position),position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return musicList.size();
    }

    /**
     * Receives taps on a row's body (play) and on its more button.
     */
    public interface MyMusicClickListener {
        void onPlayItem(Mp3Item item, int position);

        void onMoreItem(Mp3Item item, int position);
    }

    public class MyMusicViewHolder extends RecyclerView.ViewHolder {

        ImageView musicImage;
        public ImageView moreButton;
        public TextView titleText, durationText;
        public RelativeLayout selectLayout;

        public MyMusicViewHolder(View itemView) {
            super(itemView);

            musicImage = (ImageView) itemView.findViewById(R.id.ivMusicPlay);
            moreButton = (ImageView) itemView.findViewById(R.id.ivMore);
            titleText = (TextView) itemView.findViewById(R.id.songName);
            durationText = (TextView) itemView.findViewById(R.id.songDuration);
            selectLayout = (RelativeLayout) itemView.findViewById(R.id.relSelect);
        }
    }
}
