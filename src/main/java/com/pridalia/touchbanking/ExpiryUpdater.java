/*
 * Runnable that SessionTimer3.scheduleExpiry runs on a new thread. It opens the shared
 * EncryptedPreferences store for the current activity into SessionTimer3.sessionInfo. It then
 * applies the given expiry in seconds unless it is -1, and starts session polling when the
 * resulting expiry is non-zero.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.android.volley.R$1;

final class ExpiryUpdater implements Runnable {

    private final Long expiry;

    private final Context context;

    public ExpiryUpdater(final Long duration, final Context context) {
        this.expiry = duration;
        this.context = context;
    }

    @Override
    public void run() {

        final FragmentActivity activity = ActivityProvider.getInstance().getActivity();

        // init the session info object as a EncryptedPreferences instance
        SessionTimer3.sessionInfo =
                EncryptedPreferences.getInstance(activity, XorStrings.getChars(4, ""),
                        R$1.toString("", 75), true);

        Logger3.logDebug(SessionTimer3.getLogTag(), R$1.toString("", 1711) + expiry);

        // -1 keeps whatever expiry SessionTimer3 already holds; for example, 300 replaces it with
        // 300 before the check below.
        if (expiry != -1) {
            SessionTimer3.expiryTime = expiry;
        }

        // A zero expiry, whether passed in or left in place by -1, starts no timer.
        if (SessionTimer3.expiryTime != 0) {
            Logger3.logDebug(SessionTimer3.getLogTag(), XorStrings.getChars(149, "") + SessionTimer3.expiryTime);

            SessionTimer3.startTimer(context);
        }
    }
}
