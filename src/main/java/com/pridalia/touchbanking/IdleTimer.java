/*
 * Adds an idle delay to HandlerTimer, defaulting to five minutes, plus a second task, timeoutTask,
 * posted one minute after scheduleTimeout. startIdleTimer only sets delayMillis, which the next
 * schedule or restart uses. It takes the delay from a QA preference when branding allows that, and
 * otherwise from the session. The overridden schedule, restart and cancel each run the base step
 * and then remove timeoutTask, so any reschedule also withdraws a pending timeout task.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import nz.co.lorvario.service.R;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.BrandingConfig;

/**
 * Timer for the idle session timeout.
 */
public class IdleTimer extends HandlerTimer {

    public final static long MINUTE_MILLIS = 60 * 1000;

    private Runnable timeoutTask;
    private static final String TAG = IdleTimer.class.getSimpleName();

    public IdleTimer() {
        // 5 * 60000 = 300000 ms.
        super(5 * MINUTE_MILLIS);
    }

    @Override
    public void cancel() {
        try {
            super.cancel();
            removeCallback(this.timeoutTask);
        } catch (IdleTimerException e) {
        }
    }

    public void startIdleTimer(Context context) {
        // A usable preferred timeout returns early and skips the session lookup.
        if (BrandingConfig.isAllowQAPreferencesOverride() && loadPreferredTimeout(context)) {
            return;
        }

        UserSession session = ServiceLocator.getInstance(UserSession.class);

        // A zero session timeout gives 4 * 60000 = 240000 ms. A session timeout of 600000 ms gives
        // 600000 - 60000 = 540000 ms.
        if (session.getSessionTimeoutMillis() == 0) {
            delayMillis = 4 * MINUTE_MILLIS;
            // status message, built but unused
            new StringBuilder().append(StringDecoder.getChars(80, "")).append(delayMillis).toString();
        }else {
            // session ends 1 minute before server ends
            delayMillis = session.getSessionTimeoutMillis() - MINUTE_MILLIS;
            // status message, built but unused
            new StringBuilder().append(StringDecoder.getChars(56, "")).append(delayMillis).append(StringDecoder.getChars(4, "")).toString();
        }


    }

    /**
     * Calling this twice with no schedule, restart or cancel in between leaves the earlier task
     * still posted, because only the stored reference is replaced.
     */
    public void scheduleTimeout(Runnable task) {
        try {
            this.timeoutTask = task;
            postDelayed(this.timeoutTask, MINUTE_MILLIS);
        } catch (IdleTimerException e) {
        }
    }

    @Override
    public void restart() {
        try {
            super.restart();
            removeCallback(this.timeoutTask);
        } catch (IdleTimerException e) {
        }
    }

    @Override
    public void schedule(Runnable task) {
        try {
            super.schedule(task);
            removeCallback(this.timeoutTask);
        } catch (IdleTimerException e) {
        }
    }

    private boolean loadPreferredTimeout(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String timeoutMinsPref = preferences.getString(context.getString(R.string.idleTimeoutPreferenceKey), "");
        try {
            // The stored text is used as milliseconds: "300000" gives 240000. Empty or non-numeric
            // text throws NumberFormatException and returns false, as does a result of zero or
            // less.
            long sessionTimeoutMillis = Long.valueOf(timeoutMinsPref);
            this.delayMillis =  sessionTimeoutMillis - MINUTE_MILLIS;
            if (delayMillis > 0) {
                // status message, built but unused
                new StringBuilder().append(StringDecoder.getChars(1155, "")).append(delayMillis).append(StringDecoder.getChars(1219, "")).toString();
                return true;
            }
        } catch (NumberFormatException e) {
        }
        return false;
    }

}
