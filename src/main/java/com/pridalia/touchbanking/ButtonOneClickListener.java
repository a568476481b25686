/*
 * Click listener that passes each click to the login screen's cancel handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ButtonOneClickListener implements View.OnClickListener {

    private final LoginFragment target;

    public ButtonOneClickListener(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onCancelClick(v);
    }
}
