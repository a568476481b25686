/*
 * Click listener that forwards each click to the fragment's onAffiliationClick and discards only
 * SecondaryActionException, so other failures still propagate.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SecondaryClickListener2 implements View.OnClickListener {

    private final NewTransferFragment fragment;

    public SecondaryClickListener2(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            fragment.onAffiliationClick(view);
        } catch (SecondaryActionException ignored) {
        }
    }
}
