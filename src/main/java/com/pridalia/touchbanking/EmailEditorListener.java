package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EmailEditorListener implements TextView.OnEditorActionListener {
    private final LoginFragment presenter;

    public EmailEditorListener(LoginFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            return this.presenter.onPasswordEditorAction(view, actionId, event);
        } catch (EditorDispatchException e) {
            return false;
        }
    }
}
