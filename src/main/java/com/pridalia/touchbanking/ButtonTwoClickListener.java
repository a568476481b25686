/*
 * Click listener that routes each click to the login screen's instant balance handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ButtonTwoClickListener implements View.OnClickListener {

    private final LoginFragment target;

    public ButtonTwoClickListener(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onInstantBalanceClick(v);
    }
}
