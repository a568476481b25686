package com.pridalia.touchbanking;

import android.view.View;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    private final LoginFragment presenter;

    public PasswordFocusListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            this.presenter.onPasswordFocusChanged(view, hasFocus);
        } catch (FocusHandlerException e) {
        }
    }
}
