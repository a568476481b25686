package com.pridalia.touchbanking;

import android.content.Intent;

/** Starts a web page from the login form once the app is active; the result comes back under requestCode. */
public final class NavigationAction implements Runnable {

    private final LoginFragment fragment;
    private final Intent intent;
    private final int requestCode;

    public NavigationAction(LoginFragment fragment, Intent intent, int requestCode) {
        this.fragment = fragment;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        fragment.startIntentForResult(intent, requestCode);
    }
}
