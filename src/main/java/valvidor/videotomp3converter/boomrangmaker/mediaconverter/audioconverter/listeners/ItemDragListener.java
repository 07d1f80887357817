/*
 * onStartDrag hands the host the ViewHolder of the row to move. The two delete callbacks carry the
 * item together with its adapter position, one for videos and one for audio files.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners;

import androidx.recyclerview.widget.RecyclerView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.Mp3Item;
import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.models.VideoModel2;

/**
 * Host of a drag-reorderable list: starts the drag of a row and removes the row whose delete
 * button was tapped.
 */
public interface ItemDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

    void onDeleteVideo(VideoModel2 video, int position);

    void onDeleteMp3(Mp3Item music, int position);
}
