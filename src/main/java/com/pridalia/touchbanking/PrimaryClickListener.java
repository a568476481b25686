package com.pridalia.touchbanking;

import android.view.View;

public final class PrimaryClickListener implements View.OnClickListener {
    private final LoginFragment presenter;

    public PrimaryClickListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            this.presenter.onLoginClick(view);
        } catch (ClickDispatchException2 e) {
        }
    }
}
