package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PasswordEditorListener implements TextView.OnEditorActionListener {
    private final LoginFragment presenter;

    public PasswordEditorListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            return this.presenter.onUsernameEditorAction(view, actionId, event);
        } catch (EditorHandlerException e) {
            return false;
        }
    }
}
