/*
 * Click listener for the confirm button that passes its stored flag and the view to the fragment's
 * onConfirmClick and swallows a DepositConfirmSecurityAbortException.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class DepositConfirmSecurityListener implements View.OnClickListener {
    private final DepositConfirmFragment fragment;
    /**
     * Fixed at construction; the fragment passes true only when its deposit response carries an
     * immediate-fund offer.
     */
    private final boolean hasSecurityQuestion;

    public DepositConfirmSecurityListener(DepositConfirmFragment fragment, boolean hasSecurityQuestion) {
        this.fragment = fragment;
        this.hasSecurityQuestion = hasSecurityQuestion;
    }

    @Override
    public void onClick(View view) {
        try {
            this.fragment.onConfirmClick(this.hasSecurityQuestion, view);
        } catch (DepositConfirmSecurityAbortException ignored) {
        }
    }
}
