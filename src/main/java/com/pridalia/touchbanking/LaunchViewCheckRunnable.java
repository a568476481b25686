/*
 * Runnable posted by the presenter to start the check viewer activity later. run delegates to
 * startActivitySafely and ignores any LaunchActivityException.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;

public final class LaunchViewCheckRunnable implements Runnable {
    private final Activity activity;
    private final Intent intent;

    public LaunchViewCheckRunnable(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            AccountTransactionsPresenter.startActivitySafely(activity, intent);
        } catch (LaunchActivityException ignored) { }
    }
}
