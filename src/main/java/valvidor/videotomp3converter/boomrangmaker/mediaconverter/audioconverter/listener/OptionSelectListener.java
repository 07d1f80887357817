/*
 * Two callbacks, one per list, each carrying the picked entry as text.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener;

/**
 * Receives the option picked in a format or bitrate list.
 */
public interface OptionSelectListener {
    void onFormatSelected(String format);

    void onBitrateSelected(String bitrate);
}
