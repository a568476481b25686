package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.R$1;
import com.pridalia.fsvframework.R;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * SessionTimer is a timer based on elapsed time. This timer is used by {@link SessionPollTask} which
 * will poll the timer in order to manage session time outs.
 *
 */
public class SessionTimer3 {

    // logging tag
    private static String logTag;

    static {
        try {
            logTag = SessionTimer3.class.getName();
        } catch (TimerException3 te) {
            // absorb exception
        }
    }

    // executor running the SessionPollTask
    public static ScheduledExecutorService executor;

    // elapsed realtime at which the current polling started
    public static long startTime;

    // expiration time value in seconds
    public static long expiryTime;

    // notification sink, created when the expiry is scheduled
    public static EncryptedPreferences sessionInfo;

    public static void logStartTime() {
        startTime = SystemClock.elapsedRealtime();
        Logger3.logDebug(XorStrings.getChars(117, ""), R$1.toString("", -83) + startTime);
    }

    public static void sendSessionBroadcast(Context context) {
        stopTimer();
        Intent intent = new Intent();
        intent.setAction(context.getResources().getString(R.string.session_action));
        intent.putExtra(XorStrings.getChars(101, ""),
                context.getResources().getString(R.string.billpay));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Begin the timer for session expiration.
     *
     * @param context is a reference to the application context.
     * @param timeOut the expiry time in seconds.
     */
    public static void scheduleExpiry(final Context context, final Long timeOut) {

        // schedule and run update task here
        if (timeOut != null) {
            new Thread(new ExpiryUpdater(timeOut, context)).start();
        }
    }

    /**
     * Shutdown the session timer.
     */
    public static void stopTimer() {
        try {
            // reset the start time.
            startTime = 0;
            if (executor != null) {
                // check if executor is already shut down, if not shut it down.
                if (!executor.isShutdown() && executor != null) {
                    // shutdown executor.
                    executor.shutdown();
                    executor = null;
                }
            }
        } catch (TimerException3 te) {
            // absorb exception
        }
    }

    /**
     * Start the SessionTimer by beginning to poll it.
     *
     * @param context is a reference to the application context.
     */
    public static void startTimer(final Context context) {
        startPolling(context);
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Begins the polling of the session timer:
     * <ul>
     * <li>If the executor service is null, terminated or shut down.</li>
     * <li>Reset {@link #startTime}.</li>
     * <li>Begin polling the session timer.</li>
     * </ul>
     *
     * @param context is a reference to the app context.
     */
    private static void startPolling(final Context context) {

        // only permit a single instance
        if (executor == null || executor.isTerminated() || executor.isShutdown()) {

            startTime = 0;
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleAtFixedRate(new SessionPollTask(context), 1, 1,
                    TimeUnit.SECONDS);
        }
    }

    /**
     * Checks whether the top fragment of the current activity is a {@link ActiveSession}.
     *
     * @return true if the prompt fragment is shown, false otherwise.
     */
    public static boolean isSessionActive() {
        return checkSessionActive();
    }

    private static boolean checkSessionActive() {

        boolean result = false;

        try {
            if ((ActivityProvider.getInstance() != null) && ActivityProvider.getInstance().getActivity() != null) {
                result = BaseFragment2.findTopFragment(ActivityProvider.getInstance().getActivity()) instanceof ActiveSession;
            }
        } catch (TimerException3 te) {
            // absorb exception
        }

        return result;
    }
}
