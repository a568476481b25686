/*
 * Forwards an account list's item clicks to the one fragment the listener was built with, passing
 * the adapter view, row view, position and id through unchanged.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Each constructor sets exactly one of these two targets and leaves the other null.
     */
    private final InstantBalanceSettingsFragment fragment;
    private final AccountsLandingFragment landingFragment;

    public AccountItemClickListener(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        this.fragment = instantBalanceSettingsFragment;
        this.landingFragment = null;
    }

    public AccountItemClickListener(AccountsLandingFragment landingFragment) {
        this.fragment = null;
        this.landingFragment = landingFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // An AccountItemClickException from either target is caught and dropped, so a failed click
        // produces no visible result.
        try {
            // The landing fragment is checked first; if it is unset, the settings fragment takes
            // the click.
            if (this.landingFragment != null) {
                this.landingFragment.onAccountItemClick(adapterView, view, position, id);
                return;
            }
            this.fragment.onAccountItemClick(adapterView, view, position, id);
        } catch (AccountItemClickException e) {
        }
    }
}
