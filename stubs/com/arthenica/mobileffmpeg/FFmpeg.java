// Replacement for mobile-ffmpeg, which is not served: FFmpeg runs each command through the system's ffmpeg binary.
package com.arthenica.mobileffmpeg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Runs ffmpeg commands (the arguments without the program name) in an ffmpeg process.
 */
public class FFmpeg {
    /** Id of synchronous executions, the ones cancel() ends. */
    private static final long DEFAULT_EXECUTION_ID = 0;
    private static final AtomicLong executionIdCounter = new AtomicLong(3000);
    private static final Map<Long, Execution> executions = new ConcurrentHashMap<>();

    /** Runs the command and returns ffmpeg's exit code (RETURN_CODE_CANCEL if cancelled). */
    public static int execute(String[] arguments) {
        Execution execution = new Execution();
        executions.put(DEFAULT_EXECUTION_ID, execution);
        return run(DEFAULT_EXECUTION_ID, execution, arguments);
    }

    /**
     * Starts the command on a background thread and returns its execution id; the callback gets
     * the return code on the main thread.
     */
    public static long executeAsync(String[] arguments, ExecuteCallback executeCallback) {
        long executionId = executionIdCounter.incrementAndGet();
        Execution execution = new Execution();
        executions.put(executionId, execution);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            int returnCode = run(executionId, execution, arguments);
            mainHandler.post(() -> {
                try {
                    executeCallback.apply(executionId, returnCode);
                } catch (Exception e) {
                    Log.e(Config.TAG, "Exception thrown inside ExecuteCallback block", e);
                }
            });
        }, "ffmpeg-" + executionId);
        thread.setDaemon(true);
        thread.start();
        return executionId;
    }

    /** Cancels the running synchronous execution. */
    public static void cancel() {
        cancel(DEFAULT_EXECUTION_ID);
    }

    public static void cancel(long executionId) {
        Execution execution = executions.get(executionId);
        if (execution != null) {
            execution.cancel();
        }
    }

    private static int run(long executionId, Execution execution, String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin",
                "-loglevel", Config.logLevel.ffmpegName, "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        StringBuffer output = new StringBuffer();
        int returnCode = Config.RETURN_CODE_CANCEL;
        try {
            Process process = execution.start(new ProcessBuilder(command));
            if (process != null) {
                Thread errorReader = new Thread(() -> readAll(new InputStreamReader(process.getErrorStream()), output));
                errorReader.start();
                readProgress(new BufferedReader(new InputStreamReader(process.getInputStream())));
                returnCode = process.waitFor();
                errorReader.join();
            }
        } catch (IOException | InterruptedException e) {
            Log.e(Config.TAG, "Running ffmpeg failed.", e);
            output.append(e);
            returnCode = 1;
        } finally {
            executions.remove(executionId, execution);
        }
        Config.setLastCommandOutput(output.toString());
        return execution.isCancelled() ? Config.RETURN_CODE_CANCEL : returnCode;
    }

    /** Reads ffmpeg's -progress blocks and reports each one's output time. */
    private static void readProgress(BufferedReader reader) throws IOException {
        long timeUs = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.startsWith("out_time_us=")) {
                try {
                    timeUs = Long.parseLong(line.substring("out_time_us=".length()));
                } catch (NumberFormatException ignored) {
                    // N/A until the first frame is written
                }
            } else if (line.startsWith("progress=")) {
                // The callback gets only the output time, once for each block that ffmpeg's
                // -progress writes.
                Config.statistics(new Statistics((int) (timeUs / 1000)));
            }
        }
    }

    private static void readAll(Reader reader, StringBuffer output) {
        char[] buffer = new char[8192];
        try {
            for (int n; (n = reader.read(buffer)) != -1; ) {
                output.append(buffer, 0, n);
            }
        } catch (IOException e) {
            output.append(e);
        }
    }

    private static final class Execution {
        private Process process;
        private boolean cancelled;

        /** Starts the process, or returns null if the execution was cancelled before. */
        synchronized Process start(ProcessBuilder builder) throws IOException {
            if (!cancelled) {
                process = builder.start();
            }
            return process;
        }

        synchronized void cancel() {
            cancelled = true;
            if (process != null) {
                // Signals ffmpeg to stop without closing its streams, so its output is still read to the end.
                process.toHandle().destroy();
            }
        }

        synchronized boolean isCancelled() {
            return cancelled;
        }
    }
}
