/*
 * Forwards each click, with its view, to the fragment's onManageCardsClicked, and discards any
 * FirstActionException so it never leaves the click handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public FirstActionClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        try {
            fragment.onManageCardsClicked(v);
        } catch (FirstActionException e) {
        }

    }
}
