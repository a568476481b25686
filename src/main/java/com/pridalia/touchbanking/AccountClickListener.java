/*
 * Click handler that keeps one int fixed at construction and forwards it, with the clicked view,
 * to the adapter's onItemClicked.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Passes the click on to the adapter.
 */

public final class AccountClickListener implements View.OnClickListener {

    private final AccountListAdapter2 adapter;
    private final int position;

    public AccountClickListener(AccountListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClicked(position, v);
    }
}
