/*
 * Carries an Intent to be posted as a Runnable. run hands it to
 * CreditScoreTilePresenter.startIntent, which starts it from the current activity, and ignores
 * LaunchException.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class LaunchIntentRunnable implements Runnable {
    private final CreditScoreTilePresenter presenter;
    private final Intent intent;

    public LaunchIntentRunnable(CreditScoreTilePresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            presenter.startIntent(intent);
        } catch (LaunchException unused) {
        }
    }
}
