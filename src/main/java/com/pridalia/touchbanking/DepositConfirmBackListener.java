/*
 * Click listener for the confirm screen's back button that forwards the click to the fragment's
 * onBackClick and swallows a DepositConfirmBackAbortException.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class DepositConfirmBackListener implements View.OnClickListener {
    private final DepositConfirmFragment fragment;

    public DepositConfirmBackListener(DepositConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            this.fragment.onBackClick(view);
        } catch (DepositConfirmBackAbortException ignored) {
        }
    }
}
