/*
 * Passes clicks on the view-accounts control to TransferConfirmFragment2.onViewAccountsClicked.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class TransferViewAccountsClickListener implements View.OnClickListener {
    private final TransferConfirmFragment2 fragment;

    public TransferViewAccountsClickListener(TransferConfirmFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A ClickAbortException ends the click quietly; any other exception reaches the caller.
        try {
            fragment.onViewAccountsClicked(view);
        } catch (ClickAbortException e) {
            return;
        }

    }

}
