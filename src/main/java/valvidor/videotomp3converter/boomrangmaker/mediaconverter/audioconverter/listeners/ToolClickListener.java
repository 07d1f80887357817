/*
 * A single callback carrying the adapter position of the tapped tile.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listeners;

/**
 * Receives the position of the tapped tool tile.
 */
public interface ToolClickListener {
    void onItemClick(int position);
}
