/*
 * Reuses FormatAdapter's rows, marking and click handling, and changes only where a tap is
 * reported: to the bitrate callback instead of the format one.
 */
package app.media.adapters;

import android.app.Activity;
import android.widget.TextView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.OptionSelectListener;

/**
 * List of bitrates; a tap reports the pick as a bitrate.
 */
public class BitrateAdapter extends FormatAdapter {

    public BitrateAdapter(Activity activity, String[] items, TextView currentText, OptionSelectListener listener) {
        super(activity, items, currentText, listener);
    }

    @Override
    public void onPick(String item) {
        listener.onBitrateSelected(item);
    }
}
