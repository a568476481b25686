/*
 * Passes master toggle changes to MerchantLimitFragment. It shows or hides the list and records
 * the enabled flag in the working settings. It then re-checks the save button, so the comparison
 * sees the flag just written.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.ui.components.Toggle;

public class MerchantLimitToggleListener implements Toggle.OnToggleChangedListener {

    private final MerchantLimitFragment fragment;

    public MerchantLimitToggleListener(MerchantLimitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggleChanged(final boolean state) {
        fragment.setListVisible(state);
        fragment.getCurrentSettings().getCardSettings().setMerchantTypeLimitEnabled(state);
        fragment.updateSaveButton();
    }
}
