package com.pridalia.touchbanking;

import android.content.Intent;

/** Starts the enrolment page from the login form once the app is active. */
public final class EnrollmentAction implements Runnable {

    private final LoginFragment fragment;
    private final Intent intent;

    public EnrollmentAction(LoginFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void run() {
        fragment.startIntent(intent);
    }
}
