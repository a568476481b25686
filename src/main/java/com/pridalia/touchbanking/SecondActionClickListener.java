/*
 * Forwards each click, with its view, to the fragment's onTransferClicked, and discards any
 * SecondActionException so it never leaves the click handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public SecondActionClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        try {
            fragment.onTransferClicked(v);
        } catch (SecondActionException e) {
        }
    }
}
