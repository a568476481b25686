/*
 * Runnable pairing a handler with one intent; run passes that intent to handleIntent and swallows
 * any IntentException, so running it never propagates that exception.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class IntentRunnable4 implements Runnable {

    private final IntentHandler target;
    private final Intent intent;

    public IntentRunnable4(IntentHandler target, Intent intent) {
        this.target = target;
        this.intent = intent;
    }


    @Override
    public void run() {
        try {
            target.handleIntent(intent);
        } catch (IntentException e) {
        }
    }
}
