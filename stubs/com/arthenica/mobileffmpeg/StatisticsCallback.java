// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

/**
 * Told each progress report of a running execution, on the thread that runs it.
 */
public interface StatisticsCallback {

    void apply(Statistics statistics);
}
