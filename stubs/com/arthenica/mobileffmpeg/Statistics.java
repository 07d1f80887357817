// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

/**
 * One progress report of a running execution.
 */
public class Statistics {
    /**
     * Only the time is kept, while the library's Statistics also has frame number, fps, size,
     * bitrate and speed getters.
     */
    private final int time;

    public Statistics(int time) {
        this.time = time;
    }

    /** Output time written so far, in milliseconds. */
    public int getTime() {
        return time;
    }
}
