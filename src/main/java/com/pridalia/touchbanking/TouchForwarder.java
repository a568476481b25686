/*
 * Touch listener that passes each touch to the login screen's change-user handler and returns its
 * result, so that handler decides whether the event is consumed.
 */
package com.pridalia.touchbanking;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder implements View.OnTouchListener {

    private final LoginFragment target;

    public TouchForwarder(LoginFragment target) {
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return target.onChangeUserTouch(v, event);
    }
}
