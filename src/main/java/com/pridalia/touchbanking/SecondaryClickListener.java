package com.pridalia.touchbanking;

import android.view.View;

public final class SecondaryClickListener implements View.OnClickListener {
    private final LoginFragment presenter;

    public SecondaryClickListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        try {
            this.presenter.onEnrollClick(view);
        } catch (ClickHandlerException4 e) {
        }
    }
}
