/*
 * Forwards each fragment back stack change to the login activity's resetBackPressed. A
 * BackStackFlowException thrown from that call is swallowed, so it never reaches the fragment
 * manager.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentManager;

import nz.co.lorvario.phone.login.LoginActivity;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    private final LoginActivity activity;

    public BackStackListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        try {
            this.activity.resetBackPressed();
        } catch (BackStackFlowException e) {
        }
    }
}
