/*
 * Click listener that hands each click to the fragment's onCancelClick and swallows only
 * ConfirmClickException, so other exceptions from the fragment still propagate.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {

    private final NewTransferFragment fragment;

    public ConfirmClickListener(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            fragment.onCancelClick(view);
        } catch (ConfirmClickException ignored) {
        }
    }
}
