/*
 * Every message goes to Log.d under the one TAG, so a single logcat filter on that tag shows them
 * all.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

import android.util.Log;

/**
 * Debug log of the app under one tag.
 */
public class AppLogger {
    private static final String TAG = "VideoMp3";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
