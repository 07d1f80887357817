/*
 * Reads one boolean setting, under the key below, from a SharedPreferences the caller supplies.
 */
package app.media.converter.audio.core.metadata;

import android.content.SharedPreferences;

/**
 * Settings of the audio cut screen kept in its preferences.
 */
public class MetadataHelper {
    public static final String KEY_FAST_SEEK = "fast_seek_enabled";

    /** Whether the player may open just the byte range to play; off unless stored on. */
    public static boolean readFastSeekEnabled(SharedPreferences prefs) {
        return prefs.getBoolean(KEY_FAST_SEEK, false);
    }
}
