/*
 * Click listener that forwards each click to the fragment's onContinueClick and discards only
 * SecondaryCancelClickException, so any other exception thrown there still propagates.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SecondaryCancelClickListener implements View.OnClickListener {
    private final NewTransferFragment fragment;

    public SecondaryCancelClickListener(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            fragment.onContinueClick(view);
        } catch (SecondaryCancelClickException ignored) {
        }
    }
}
