package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

/**
 * Passes all four click arguments through unchanged. The fragment ignores rows the adapter reports
 * disabled. AccountItemClickException is dropped.
 */
public final class AccountItemClickListener implements AdapterView.OnItemClickListener {
    private final InstantBalanceSettingsFragment fragment;

    public AccountItemClickListener(InstantBalanceSettingsFragment instantBalanceSettingsFragment) {
        this.fragment = instantBalanceSettingsFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        try {
            this.fragment.onAccountItemClick(adapterView, view, position, id);
        } catch (AccountItemClickException e) {
        }
    }
}
