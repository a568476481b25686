/*
 * Forwards each click, with its view, to the fragment's onManageAccountsClicked, and discards any
 * FourthActionException so it never leaves the click handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class FourthActionClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public FourthActionClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        try {
            fragment.onManageAccountsClicked(v);
        } catch (FourthActionException e) {
        }
    }
}
