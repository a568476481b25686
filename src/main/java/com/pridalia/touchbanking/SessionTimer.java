/*
 * Runs a session-timeout countdown on a single-thread scheduled executor that ticks once a second.
 * startSession stores the context and a timeout on a background thread, then starts the timer.
 * Each tick publishes the remaining seconds to ScreenState. On expiry the tick writes a flag to
 * the encrypted prefs and stops the executor, and if ScreenState reports busy, it also broadcasts
 * the session action and ends the session. All state is static and shared, so refreshSession and
 * stopTimer act on the countdown of whichever executor is live.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.R$1;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SessionTimer {

    private static Context appContext;
    public static volatile ScheduledExecutorService executor;
    /**
     * Zero means the countdown has not begun, and the next tick then stamps the current
     * elapsed-realtime clock as the start.
     */
    public static volatile long startTime = 0;
    /**
     * A value of 0 keeps startSession from starting the timer at all.
     */
    public static volatile long timeoutSeconds = 0l;
    public static EncryptedPrefs prefs;

    private static String logTag = null;

    static {
        try {
            logTag = SessionTimer.class.getName();
        } catch (AppRuntimeException ex) {
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Synchronized on the class together with stopTimer, so creating and shutting down the
     * executor never interleave.
     */
    private static synchronized void scheduleTimer(final Context context) {
        // A live executor is kept as is, so repeated start calls never stack a second ticking
        // task.
        if ((SessionTimer.executor != null) && (!SessionTimer.executor.isTerminated()) && (!SessionTimer.executor.isShutdown())) {
            return;
        }

        // Resets the start, so the first tick, one second after scheduling, begins the countdown.
        startTime = 0l;

        SessionTimer.executor = Executors.newSingleThreadScheduledExecutor();
        SessionTimer.executor.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                // Everything thrown is swallowed, because an exception escaping a fixed-rate task
                // would cancel all later ticks.
                try {
                    if (SessionTimer.startTime == 0l) {
                        SessionTimer.startTime = SystemClock.elapsedRealtime();
                        DebugLog.logObject(SessionTimer.getLogTag(), XorStrings.getChars(92, "") + SessionTimer.startTime);
                    }

                    long currentTime = SystemClock.elapsedRealtime();
                    // Integer division truncates, so 299999 ms counts as 299 s.
                    long elapsedTime = (currentTime - SessionTimer.startTime) / 1000; // s

                    // Remaining seconds, for example 300 - 12 = 288.
                    ScreenState.getInstance().setTimestamp(SessionTimer.timeoutSeconds - elapsedTime);

                    DebugLog.logObject(SessionTimer.getLogTag(), XorStrings.getChars(-32, "") + elapsedTime + "" + SessionTimer.timeoutSeconds);

                    // Expires once elapsed reaches the timeout: with timeoutSeconds 300, elapsed
                    // 299 keeps running and 300 expires.
                    if (elapsedTime > (SessionTimer.timeoutSeconds - 1)) {
                        SessionTimer.startTime = 0l;

                        markSessionExpired();

                        boolean isScreenLocked = ScreenState.getInstance().isBusy();

                        DebugLog.traceString(R$1.toString("", 987), R$1.toString("", 27) + isScreenLocked);

                        // In both branches the executor is shut down, but only a busy screen gets
                        // the broadcast and the session end.
                        if (isScreenLocked) {
                            DebugLog.logObject(SessionTimer.getLogTag(), R$1.toString("", 87));

                            SessionTimer.stopTimer();

                            Intent intent = new Intent();
                            intent.putExtra(R$1.toString("", -126), context.getString(com.pridalia.fsvframework.R.string.tn));
                            intent.setAction(context.getString(com.pridalia.fsvframework.R.string.session_action));
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            ValidationUtils.endSession(context, null);
                        } else {
                            SessionTimer.stopTimer();
                        }
                    }
                } catch (Throwable ex) {

                }
            }

            // Persists the expired flag in the shared prefs that startSession created.
            private void markSessionExpired() {
                DebugLog.logObject(SessionTimer.getLogTag(), XorStrings.getChars(3, ""));
                prefs.put(R$1.toString("", -52), Boolean.toString(true));
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /**
     * A null timeout does nothing, and -1 keeps the previously stored timeout.
     */
    public static void startSession(final Context context, final Long timeout) {
        try {
            if (timeout != null) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SessionTimer.setAppContext(context);

                            // Assigned on the worker thread before the timer starts, so ticks that
                            // expire later can write to it.
                            SessionTimer.prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(),
                                    XorStrings.getChars(209, ""),
                                    XorStrings.getChars(10, ""), true);

                            DebugLog.logObject(SessionTimer.getLogTag(), XorStrings.getChars(42, "") + timeout);

                            if (timeout != -1l) {
                                SessionTimer.timeoutSeconds = timeout;
                            }

                            // Starts the timer only when some non-zero timeout is stored, whether
                            // just set or kept from an earlier call.
                            if (SessionTimer.timeoutSeconds != 0l) {
                                DebugLog.logObject(SessionTimer.getLogTag(), XorStrings.getChars(3, "") + SessionTimer.timeoutSeconds);
                                SessionTimer.startTimer(SessionTimer.getAppContext());
                            }
                        } catch (AppRuntimeException ex) {

                        }
                    }
                })).start();
            }
        } catch (AppRuntimeException ex) {

        }
    }

    public static synchronized void stopTimer() {
        startTime = 0l;
        // Shutdown cancels further periodic ticks, and nulling the field lets scheduleTimer build
        // a fresh executor next time.
        if ((SessionTimer.executor != null) && (!SessionTimer.executor.isShutdown())) {
            SessionTimer.executor.shutdown();
            SessionTimer.executor = null;
        }
    }

    public static void startTimer(Context context) {
        SessionTimer.scheduleTimer(context);
    }

    // Restarts the countdown of the running session, starting the timer if it isn't running
    public static void refreshSession(Context context) {
        // If the executor is already running, scheduleTimer returns early, so this new start stays
        // and restarts the countdown; otherwise scheduleTimer zeroes it and the first tick sets
        // it.
        SessionTimer.logStartTime();
        SessionTimer.startTimer(context);
    }

    public static void logStartTime() {
        SessionTimer.startTime = SystemClock.elapsedRealtime();
        DebugLog.logObject(XorStrings.getChars(6, ""), XorStrings.getChars(123, "") + SessionTimer.startTime);
    }

    /**
     * Unlike an expiring tick, ends the session before sending the broadcast.
     */
    public static void sendSessionBroadcast(Context context) {
        SessionTimer.stopTimer();
        Intent intent = new Intent();
        intent.putExtra(R$1.toString("", 1891), context.getResources().getString(com.pridalia.fsvframework.R.string.tn));
        intent.setAction(context.getResources().getString(com.pridalia.fsvframework.R.string.session_action));
        ValidationUtils.endSession(context, null);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns the context just stored.
     */
    public static Context setAppContext(Context context) {
        Context val = null;

        try {
            SessionTimer.appContext = context;
            val = SessionTimer.appContext;
        } catch (AppRuntimeException ex) {
        }

        return val;
    }
}
