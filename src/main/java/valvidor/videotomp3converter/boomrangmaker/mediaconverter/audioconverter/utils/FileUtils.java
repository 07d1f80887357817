/*
 * Three static helpers with no shared state. The first reads a video's duration metadata through
 * MediaMetadataRetriever, the second returns the trim type it is given, and the third formats a
 * count of seconds as a clock string.
 */
package valvidor.videotomp3converter.boomrangmaker.mediaconverter.audioconverter.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Duration and trim helpers of the trim screens.
 */
public class FileUtils {

    /**
     * Whole seconds of the video's duration metadata, e.g. 65400 ms gives 65.
     */
    public static long getVideoDurationSeconds(Context context, Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(context, videoUri);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The metadata is a millisecond string, and integer division drops the remainder instead
        // of rounding, so 65999 ms still gives 65. If the key is absent, parseLong throws.
        return Long.parseLong(duration) / 1000;
    }

    /**
     * The trim type the screen works with: 1 to 3 as the trim screens branch on them, 0 for none.
     */
    public static int getTrimType(int trimType) {
        return trimType;
    }

    /**
     * "mm:ss" below an hour, "hh:mm:ss" from an hour on: 65 gives "01:05", 3725 gives "01:02:05".
     */
    public static String formatDuration(long seconds) {
        long hours = seconds / 3600;
        // The modulo keeps hours from being counted twice: 3725 s is 62 minutes, shown as 2.
        long minutes = (seconds / 60) % 60;
        long secs = seconds % 60;
        if (hours == 0) {
            return String.format("%02d:%02d", minutes, secs);
        }
        // %02d pads to two digits but never cuts, so 100 hours gives "100:00:00".
        return String.format("%02d:%02d:%02d", hours, minutes, secs);
    }
}
