package com.pridalia.touchbanking;

import android.view.View;

public final class TertiaryClickListener implements View.OnClickListener {
    private final LoginFragment presenter;

    public TertiaryClickListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            this.presenter.onForgotPasswordClick(view);
        } catch (ClickTargetException e) {
        }
    }
}
