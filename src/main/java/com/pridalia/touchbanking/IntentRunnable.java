/*
 * Runnable that holds one intent and passes it to the screen's launchIntent when run, which lets
 * whoever runs it defer the launch.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

/**
 * Passes the intent on to the handler.
 */

public final class IntentRunnable implements Runnable {
    private final AccountSelectionScreen handler;
    private final Intent intent;

    public IntentRunnable(AccountSelectionScreen handler, Intent intent) {
        this.handler = handler;
        this.intent = intent;
    }

    @Override
    public void run() {
        handler.launchIntent(intent);
    }
}
