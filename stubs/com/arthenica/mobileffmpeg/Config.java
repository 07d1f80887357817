// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings shared by all executions: log level, statistics callback, the last command's output.
 */
public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;
    static final String TAG = "mobile-ffmpeg";

    static volatile Level logLevel = Level.AV_LOG_INFO;
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile Statistics lastReceivedStatistics;
    private static volatile String lastCommandOutput = "";

    public static void enableStatisticsCallback(StatisticsCallback statisticsCallback) {
        Config.statisticsCallback = statisticsCallback;
    }

    /** Forgets the last statistics received. */
    public static void resetStatistics() {
        lastReceivedStatistics = null;
    }

    static void statistics(Statistics statistics) {
        lastReceivedStatistics = statistics;
        StatisticsCallback callback = statisticsCallback;
        if (callback != null) {
            try {
                callback.apply(statistics);
            } catch (Exception e) {
                Log.e(TAG, "Exception thrown inside StatisticsCallback block", e);
            }
        }
    }

    static void setLastCommandOutput(String output) {
        lastCommandOutput = output;
    }

    /** Logs the last command's output in chunks that fit a log line. */
    public static void printLastCommandOutput(int logPriority) {
        String output = lastCommandOutput;
        for (int i = 0; i < output.length(); i += 4000) {
            Log.println(logPriority, TAG, output.substring(i, Math.min(output.length(), i + 4000)));
        }
    }

    /**
     * The native library could be told not to handle a signal; the ffmpeg binary runs in its own
     * process, so the app's signal handling is never touched and there is nothing to do.
     */
    public static void ignoreSignal(Signal signal) {
    }

    public static void setLogLevel(Level level) {
        // The level is read only when a command starts, so a running ffmpeg keeps the level it
        // started with. The library sets its native log level at once.
        logLevel = level;
    }

    /** Ids of the device's cameras that are above the LEGACY hardware level. */
    public static List<String> getSupportedCameraIds(Context context) {
        List<String> ids = new ArrayList<>();
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : manager.getCameraIdList()) {
                Integer level = manager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level != null && level != CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    ids.add(id);
                }
            }
        } catch (CameraAccessException e) {
            Log.w(TAG, "Detecting cameras failed.", e);
        }
        return ids;
    }
}
