/*
 * Forwards each click to TransferConfirmFragment.onCancelClicked and swallows a ClickException3
 * from that call, so onClick still returns normally.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickListenerB implements View.OnClickListener {

    private final TransferConfirmFragment handler;

    public ClickListenerB(final TransferConfirmFragment handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        try {
            handler.onCancelClicked(view);
        } catch (ClickException3 ignored) {
        }
    }
}
