package com.pridalia.touchbanking;

import android.view.View;

/**
 * Opens the pay-bills page of the money movement tab when the landing page's Zelle row is tapped.
 */
public final class ZelleClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public ZelleClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openPayBills();
    }
}
