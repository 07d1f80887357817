/*
 * Keeps the activity passed in so that MultiSelectMusicAdapter's selection callbacks can act on
 * the screen that shows the list. The public field is set once, by the constructor.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.listener;

import android.app.Activity;

import app.media.adapters.MultiSelectMusicAdapter;

/**
 * Selection listener of the multi-select song list, bound to the activity that shows it.
 */
public class MultiSelectListener implements MultiSelectMusicAdapter.SelectionListener {
    public Activity activity;

    public MultiSelectListener(Activity activity) {
        this.activity = activity;
    }
}
