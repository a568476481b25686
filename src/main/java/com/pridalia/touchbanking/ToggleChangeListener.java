/*
 * Relays toggle state changes to the settings fragment, which refills the account list when
 * switched on and passes the new state to the presenter only while its toggleInitialized flag is
 * set; a ToggleChangeException is swallowed.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.ui.components.Toggle;

public final class ToggleChangeListener implements Toggle.OnToggleChangedListener {
    private final InstantBalanceSettingsFragment fragment;

    public ToggleChangeListener(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        this.fragment = instantBalanceSettingsFragment;
    }

    @Override // com.pridalia.coremodule.ui.components.Toggle.OnToggleChangedListener
    public void onToggleChanged(boolean checked) {
        try {
            this.fragment.onToggleChanged(checked);
        } catch (ToggleChangeException e) {
        }
    }
}
