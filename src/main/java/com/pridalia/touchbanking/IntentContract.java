package com.pridalia.touchbanking;

import android.content.Intent;

/** Stand-in: the contract of a screen that takes over an intent handed to it (see IntentTask). */
public interface IntentContract {

    interface IntentHandler {
        void handleIntent(Intent intent);
    }
}
