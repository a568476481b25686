/*
 * Keeps one app-wide session countdown in static fields, so every caller shares a single timer.
 * startTimer stores the time to live and starts a single-threaded executor that checks the elapsed
 * time once a second. logStartTime restarts the count. On expiry the task broadcasts through
 * SessionTimer and then stops the executor itself.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Session timer of the bill pay screens: counts the seconds since the last start and
 * hands the expiry over to {@link SessionTimer} once the time to live has run out.
 */
public class ScreenTracker {

    public static volatile ScheduledExecutorService executor;
    public static volatile long startTime;
    public static volatile long timeoutSeconds;

    public static void logStartTime() {
        startTime = SystemClock.elapsedRealtime();
    }

    /**
     * A null or -1 timeout keeps the previously stored value. The timer then starts only while
     * that value is non-zero, so a zero time to live disables expiry.
     */
    public static void startTimer(final Context context, final Long timeout) {
        if (timeout != null && timeout != -1L) {
            timeoutSeconds = timeout;
        }
        if (timeoutSeconds != 0L) {
            resumeTimer(context);
        }
    }

    public static synchronized void resumeTimer(final Context context) {
        if (executor != null && !executor.isTerminated() && !executor.isShutdown()) {
            return;
        }
        // Zero means "not started"; the first tick replaces it with the current time, so a
        // logStartTime call made before this point is discarded.
        startTime = 0L;
        executor = Executors.newSingleThreadScheduledExecutor();
        executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                if (startTime == 0L) {
                    startTime = SystemClock.elapsedRealtime();
                }
                // Whole seconds by integer division; with a 300-second timeout the check fires on
                // the first tick where elapsed reaches 300, since the test is elapsed > 299.
                long elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000;
                if (elapsed > timeoutSeconds - 1) {
                    SessionTimer.sendSessionBroadcast(context);
                    stopTimer();
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    public static synchronized void stopTimer() {
        // The executor is cleared after shutdown so the next resumeTimer creates a fresh one.
        startTime = 0L;
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
            executor = null;
        }
    }
}
