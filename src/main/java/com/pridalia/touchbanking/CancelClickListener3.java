/*
 * Click listener that hands each click to the fragment's onBackClick and swallows only
 * CancelClickException2, so any other exception still propagates.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class CancelClickListener3 implements View.OnClickListener {

    private final NewTransferFragment fragment;

    public CancelClickListener3(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            fragment.onBackClick(view);
        } catch (CancelClickException2 ignored) {
        }
    }
}
