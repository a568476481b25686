/*
 * Forwards cancel-button clicks to the settings fragment, which finishes its hosting activity; a
 * CancelClickException thrown from that handler is discarded, so the click ends with no further
 * effect.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class CancelClickListener2 implements View.OnClickListener {
    private final InstantBalanceSettingsFragment fragment;

    public CancelClickListener2(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        this.fragment = instantBalanceSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            this.fragment.onCancelClicked(view);
        } catch (CancelClickException e) {
        }
    }
}
