package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class FormEditorListener implements TextView.OnEditorActionListener {
    private final SendMoneyFragment presenter;

    public FormEditorListener(SendMoneyFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            return this.presenter.onEditorAction(view, actionId, event);
        } catch (SearchSubmitException e) {
            return false;
        }
    }
}
