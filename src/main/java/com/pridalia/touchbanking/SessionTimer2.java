/*
 * Runs an inactivity countdown for the banking session on a shared single-thread scheduled
 * executor, held entirely in static fields. setSessionTimeout stores the timeout and the logger on
 * a background thread and then calls startTimer, which creates the ticker unless a live one
 * already exists. Each tick measures elapsed time from startTime, publishes the remaining time to
 * AppSession and, once the timeout is reached, flags it in the encrypted preferences. If the
 * screen is active it then broadcasts the session action and logs out; otherwise it only stops the
 * ticker.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;

import com.android.volley.R$1;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SessionTimer2 {

    /**
     * Null or shut down means no countdown is running; scheduleTicker then builds a new executor.
     */
    public static ScheduledExecutorService ticker;
    /**
     * Compared with whole elapsed seconds in the tick, so it holds seconds; zero means no
     * countdown is started.
     */
    public static long timeoutMillis;
    /**
     * Zero means the countdown has no base yet; the next tick sets it to the current
     * elapsedRealtime.
     */
    public static long startTime;
    public static Context appContext;
    public static EncryptedPreferences sessionLogger;
    private static String tag;

    static {
        try {
            tag = SessionTimer2.class.getName();
        } catch (IgnoredRuntimeException ignored) {
        }
    }

    public static void logStartTime() {
        // A nonzero value here becomes the base of the running countdown, because a tick only
        // resets startTime when it is zero.
        startTime = SystemClock.elapsedRealtime();
        String logTag = XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 15, "");
        StringBuilder builder = new StringBuilder();
        String message;
        if (Integer.parseInt("0") != 0) {
            message = R$1.toString(null, 0);
        } else {
            message = R$1.toString("", 161);
        }
        DebugLog2.logError(logTag, builder.append(message).append(startTime).toString());
    }

    public static void broadcastSessionTimeout(Context context) {
        // The ticker is stopped first, so a tick cannot fire a second timeout while logout runs.
        try {
            stopTimer();
            Intent i = new Intent();
            String marker = "";
            // The marker parses to zero, so the action is always set and the broadcast is sent.
            if (Integer.parseInt(marker) != 0) {
                i = null;
            } else {
                i.setAction(context.getResources().getString(com.pridalia.fsvframework.R.string.session_action));
            }
            i.putExtra(R$1.toString(marker, 111), context.getResources().getString(com.pridalia.fsvframework.R.string.pop));
            if (Integer.parseInt(marker) == 0) {
                context.sendBroadcast(i);
            }
            BankingUtils.logoutSession(context, null);
        } catch (IgnoredRuntimeException ignored) {
        }
    }

    public static void setSessionTimeout(Context context, Long timeout) {
        // A null timeout leaves the timer and all stored fields untouched.
        if (timeout == null) {
            return;
        }
        try {
            final Context hostContext = context;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    FragmentActivity activity;
                    if (Integer.parseInt("0") != 0) {
                        activity = null;
                    } else {
                        // appContext is stored before startTimer, which reads it at the end of
                        // this thread.
                        appContext = hostContext;
                        activity = ActivityProvider.getInstance().getActivity();
                    }
                    EncryptedPreferences sink;
                    if (Integer.parseInt("0") != 0) {
                        sink = null;
                    } else {
                        sink = EncryptedPreferences.getInstance(activity, R$1.toString("", 136), R$1.toString("", 175), true);
                    }
                    sessionLogger = sink;
                    StringBuilder builder = new StringBuilder();
                    builder.append(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 1521, ""));
                    if (Integer.parseInt("0") == 0) {
                        builder.append(timeout);
                    }
                    DebugLog2.logError(getTag(), builder.toString());
                    // -1 keeps the previously stored timeout, so a restart can reuse it without
                    // knowing the value.
                    if (timeout != -1) {
                        timeoutMillis = timeout;
                    }
                    // A stored timeout of zero stops here, so no ticker is created.
                    if (timeoutMillis == 0) {
                        return;
                    }
                    StringBuilder timeoutBuilder = new StringBuilder();
                    timeoutBuilder.append(XorStrings.getChars(Integer.parseInt("0") != 0 ? 1 : 4, ""));
                    DebugLog2.logError(getTag(), timeoutBuilder.append(timeoutMillis).toString());
                    startTimer(appContext);
                }
            }).start();
        } catch (IgnoredRuntimeException ignored) {
        }
    }

    public static void stopTimer() {
        try {
            // startTime is cleared even when there is no ticker, so a later tick or startTimer
            // counts from a fresh base.
            startTime = 0;
            if (ticker == null) {
                return;
            }
            // A ticker that is already shut down keeps its reference; scheduleTicker treats it as
            // finished and replaces it.
            if (ticker.isShutdown()) {
                return;
            }
            ticker.shutdown();
            ticker = null;
        } catch (IgnoredRuntimeException ignored) {
        }
    }

    public static void startTimer(Context context) {
        scheduleTicker(context);
    }

    public static String getTag() {
        return tag;
    }

    private static void scheduleTicker(final Context hostContext) {
        // Only one live executor is kept; a second start while one runs leaves the current
        // countdown and its base time alone.
        if (ticker != null && !ticker.isTerminated() && !ticker.isShutdown()) {
            return;
        }
        // Clearing startTime lets the first tick take its own base time.
        startTime = 0;
        ScheduledExecutorService scheduledExecutorService;
        if (Integer.parseInt("0") != 0) {
            scheduledExecutorService = null;
        } else {
            ticker = Executors.newSingleThreadScheduledExecutor();
            scheduledExecutorService = ticker;
        }
        // Ticks once per second and ends the session once the timeout has elapsed.
        scheduledExecutorService.scheduleAtFixedRate(new Runnable() {
            private void showTimeoutDialog() {
                DebugLog2.logError(getTag(), R$1.toString("", Integer.parseInt("0") != 0 ? 1 : 238));
                if (Integer.parseInt("0") != 0) {
                    // Records the timeout as a "true" flag in the encrypted preferences, so it
                    // stays stored after the ticker stops.
                    sessionLogger.put(R$1.toString(null, 0), Boolean.toString(true));
                } else {
                    sessionLogger.put(R$1.toString("", -49), Boolean.toString(true));
                }
            }

            @Override
            public void run() {
                try {
                    // After a reset to zero, this tick becomes the new base and reports zero
                    // elapsed seconds.
                    if (startTime == 0) {
                        startTime = SystemClock.elapsedRealtime();
                    }
                    long elapsedTime = SystemClock.elapsedRealtime();
                    if (Integer.parseInt("0") == 0) {
                        elapsedTime -= startTime;
                    }
                    long elapsedTimeSeconds = elapsedTime / 1000;
                    AppSession session = Integer.parseInt("0") != 0 ? null : AppSession.getInstance();
                    // Remaining time in seconds; with a timeout of 300 and 120 s elapsed, 180 is
                    // stored.
                    session.setTimestamp(timeoutMillis - elapsedTimeSeconds);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(R$1.toString("", -20));
                    stringBuilder.append(elapsedTimeSeconds);
                    stringBuilder.append("");
                    stringBuilder.append(timeoutMillis);
                    DebugLog2.logError(getTag(), stringBuilder.toString());
                    // The timeout fires when elapsed seconds exceed timeout minus one. For a
                    // timeout of 300, 299 s does not fire and 300 s does.
                    if (elapsedTimeSeconds > timeoutMillis - 1) {
                        // Clearing startTime makes any tick still queued restart the count instead
                        // of firing again.
                        startTime = 0;
                        showTimeoutDialog();
                        Resources res = hostContext.getResources();
                        BaseFragment2.pendingTag = res.getString(com.pridalia.fsvframework.R.string.pop);
                        boolean isActive = ScreenManager.getInstance(hostContext).getActive();
                        String debugTag = R$1.toString("", -81);
                        StringBuilder activeBuilder = new StringBuilder();
                        activeBuilder.append(XorStrings.getChars(4, ""));
                        DebugLog2.logDebug(debugTag, activeBuilder.append(isActive).toString());
                        // Only when the screen is active does the timeout log out at once;
                        // otherwise the stored flag and pendingTag are left for later handling.
                        if (isActive) {
                            DebugLog2.logError(getTag(), XorStrings.getChars(795, ""));
                            stopTimer();
                            Intent i = new Intent();
                            i.setAction(hostContext.getResources().getString(com.pridalia.fsvframework.R.string.session_action));
                            i.putExtra(XorStrings.getChars(5, ""), hostContext.getResources().getString(com.pridalia.fsvframework.R.string.pop));
                            hostContext.sendBroadcast(i);
                            BankingUtils.logoutSession(hostContext, null);
                            return;
                        }
                        // With the screen inactive, the ticker is stopped without a broadcast or
                        // logout.
                        stopTimer();
                    }
                } catch (Throwable th) {
                }
            }
        }, 1, 1, TimeUnit.SECONDS);
    }
}
