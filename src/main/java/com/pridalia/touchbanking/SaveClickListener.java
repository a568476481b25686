/*
 * Forwards save-button clicks to the settings fragment, which calls ActivityHelper.show and asks
 * the presenter to save; a SaveClickException thrown from that handler is dropped.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SaveClickListener implements View.OnClickListener {
    private final InstantBalanceSettingsFragment fragment;

    public SaveClickListener(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        this.fragment = instantBalanceSettingsFragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            this.fragment.onSaveClicked(view);
        } catch (SaveClickException e) {
        }
    }
}
