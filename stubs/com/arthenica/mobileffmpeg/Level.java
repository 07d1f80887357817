// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

/**
 * Log levels, passed to ffmpeg as its -loglevel.
 */
public enum Level {
    /**
     * Only INFO and DEBUG exist here, while the library's Level also has quiet, panic, fatal,
     * error, warning, verbose and trace levels.
     */
    AV_LOG_INFO("info"),
    AV_LOG_DEBUG("debug");

    final String ffmpegName;

    Level(String ffmpegName) {
        this.ffmpegName = ffmpegName;
    }
}
