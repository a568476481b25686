package com.pridalia.touchbanking;

import android.os.Bundle;

/** Opens the MFA challenge screen from the login form once the app is active. */
public final class SecurityQuestionAction implements Runnable {

    private final LoginFragment fragment;
    private final Bundle bundle;

    public SecurityQuestionAction(LoginFragment fragment, Bundle bundle) {
        this.fragment = fragment;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        fragment.openSecurityQuestion(bundle);
    }
}
