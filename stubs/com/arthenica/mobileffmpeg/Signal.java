// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

/**
 * Only SIGXCPU is here, while the library's Signal also lists SIGINT, SIGQUIT, SIGPIPE and
 * SIGTERM.
 */
public enum Signal {
    SIGXCPU
}
