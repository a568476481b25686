/*
 * Click listener that forwards every click on its view to the login screen's login handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {

    private final LoginFragment target;

    public ViewClickForwarder(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onLoginClick(v);
    }
}
