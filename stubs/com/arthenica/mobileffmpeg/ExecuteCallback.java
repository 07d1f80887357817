// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

/**
 * Told the end of an asynchronous execution, on the main thread.
 */
public interface ExecuteCallback {

    void apply(long executionId, int returnCode);
}
