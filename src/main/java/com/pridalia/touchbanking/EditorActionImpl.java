package com.pridalia.touchbanking;

import android.view.View;

/**
 * Forwards a click on the frequency field to the fragment's onBackClick, which asks the presenter for the
 * frequency choices.
 */
public final class EditorActionImpl implements View.OnClickListener {

    private final NewTransferFragment fragment;

    public EditorActionImpl(final NewTransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        fragment.onBackClick(view);
    }
}
