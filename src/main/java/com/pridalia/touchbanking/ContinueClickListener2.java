/*
 * Click listener that forwards the tapped view to PasswordStepUpFragment.onContinueClicked and
 * drops any GeneralAbortException that call throws.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ContinueClickListener2 implements View.OnClickListener {
    private final PasswordStepUpFragment fragment;

    public ContinueClickListener2(PasswordStepUpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            this.fragment.onContinueClicked(v);
        } catch(GeneralAbortException ignored) {
        }

    }
}
