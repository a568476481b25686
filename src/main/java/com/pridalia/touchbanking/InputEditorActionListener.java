/*
 * Forwards editor actions from a text field to PasswordStepUpFragment.onEditorAction and returns
 * its result; a RecurringListException is turned into false, reporting the action as not handled.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class InputEditorActionListener implements TextView.OnEditorActionListener {

    private final PasswordStepUpFragment handler;

    public InputEditorActionListener(PasswordStepUpFragment handler) {
        this.handler = handler;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        try {
            return handler.onEditorAction(view, actionId, event);
        } catch (RecurringListException e) {
            return false;
        }
    }
}
