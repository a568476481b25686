package com.pridalia.touchbanking;

import android.view.View;

/**
 * Starts the open-new-account flow when the landing page's "open new accounts" row is tapped.
 */
public final class OpenNewAccountsClickListener implements View.OnClickListener {

    private final AccountsLandingFragment fragment;

    public OpenNewAccountsClickListener(AccountsLandingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openNewAccount();
    }
}
