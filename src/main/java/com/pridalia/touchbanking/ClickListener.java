package com.pridalia.touchbanking;

import android.view.View;

/**
 * Forwards a click on the repeats field to the fragment's onContinueClick, which opens the repeat count dialog.
 */
public final class ClickListener implements View.OnClickListener {

    private final NewTransferFragment fragment;

    public ClickListener(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.onContinueClick(view);
    }
}
