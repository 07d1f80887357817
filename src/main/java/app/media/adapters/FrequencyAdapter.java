/*
 * Reuses FormatAdapter's rows and click handling but reports nothing; it only redraws the marks.
 */
package app.media.adapters;

import android.app.Activity;
import android.widget.TextView;

import valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener.OptionSelectListener;

/**
 * List of sample rates. The listener has no sample-rate callback, so a tap only writes the pick
 * into the current TextView and moves the mark.
 */
public class FrequencyAdapter extends FormatAdapter {

    public FrequencyAdapter(Activity activity, String[] items, TextView currentText, OptionSelectListener listener) {
        super(activity, items, currentText, listener);
    }

    @Override
    public void onPick(String item) {
        // Rebinds after the click handler has written the pick, so the mark moves to the tapped
        // row.
        refresh();
    }
}
