package com.pridalia.touchbanking;

import android.view.View;

public final class EmailFocusListener implements View.OnFocusChangeListener {
    private final LoginFragment presenter;

    public EmailFocusListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            this.presenter.onUsernameFocusChanged(view, hasFocus);
        } catch (FocusDispatchException e) {
        }
    }
}
