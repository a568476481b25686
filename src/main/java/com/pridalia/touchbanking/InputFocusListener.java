/*
 * Passes each focus change of a view to PasswordStepUpFragment.onFocusChanged and swallows any
 * RecurringFocusException it throws.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class InputFocusListener implements View.OnFocusChangeListener {

    private final PasswordStepUpFragment handler;

    public InputFocusListener(PasswordStepUpFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        try {
            handler.onFocusChanged(view, hasFocus);
        } catch (RecurringFocusException e) {
        }
    }
}
