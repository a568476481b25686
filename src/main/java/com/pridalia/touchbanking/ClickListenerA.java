/*
 * Forwards each click to TransferConfirmFragment.onConfirmClicked and swallows a
 * ViewClickException2 from that call, so onClick still returns normally.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickListenerA implements View.OnClickListener {

    private final TransferConfirmFragment handler;

    public ClickListenerA(final TransferConfirmFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        try {
            handler.onConfirmClicked(view);
        } catch (ViewClickException2 ignored) {
        }
    }
}
