/*
 * Forwards taps on the transfer button to TransferConfirmFragment2.onPrimaryTransferClicked. An
 * ActionAbortException2 from that call just ends the click.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class PrimaryTransferClickListener implements View.OnClickListener {
    private final TransferConfirmFragment2 fragment;

    public PrimaryTransferClickListener(TransferConfirmFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        try {
            fragment.onPrimaryTransferClicked(view);
        } catch (ActionAbortException2 e) {
            return;
        }

    }

}
