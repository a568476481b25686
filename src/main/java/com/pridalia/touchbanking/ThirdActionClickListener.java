/*
 * Forwards each click, with its view, to the fragment's onLiveUpdatesClicked, and discards any
 * ThirdActionException so it never leaves the click handler.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ThirdActionClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public ThirdActionClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {


        try {
            fragment.onLiveUpdatesClicked(v);
        } catch (ThirdActionException e) {
        }


    }
}
