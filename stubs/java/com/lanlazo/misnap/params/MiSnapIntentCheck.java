package com.lanlazo.misnap.params;

import android.content.Intent;

/**
 * Stand-in for the capture SDK's check of the intent that starts the capture screen.
 */
public final class MiSnapIntentCheck {

    private MiSnapIntentCheck() {
    }

    /**
     * @return true when there is no intent or its extras cannot be read.
     */
    public static boolean isDangerous(Intent intent) {
        if (intent == null) {
            return true;
        }
        try {
            intent.getExtras();
            return false;
        } catch (RuntimeException e) {
            return true;
        }
    }
}
