/*
 * Runnable pairing an IntentHandler with an Intent: run passes the intent to handleIntent,
 * catching and dropping any TaskException3, while other exceptions still propagate.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class IntentTask implements Runnable {

    private final IntentContract.IntentHandler handler;

    private final Intent intent;

    public IntentTask(IntentContract.IntentHandler handler, Intent intent) {
        this.handler = handler;
        this.intent = intent;
    }

    @Override
    public void run() {
        try {
            handler.handleIntent(intent);
        } catch (TaskException3 e) {
        }
    }
}
