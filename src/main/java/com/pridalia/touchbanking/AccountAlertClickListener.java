/*
 * Forwards a click on an account-alert card to the bound holder's onEditClick, which reports that
 * holder's adapter position to SubscriptionListener.onEditRequested. Both are fixed at
 * construction, so the position is read at click time, and an AccountAlertClickException from the
 * call is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Callback listener for when an account alert is clicked.
 */
public final class AccountAlertClickListener implements View.OnClickListener {

    private final SubscriptionAdapter.SubscriptionViewHolder holder;
    private final SubscriptionAdapter.SubscriptionListener listener;

    public AccountAlertClickListener(SubscriptionAdapter.SubscriptionViewHolder holder,
                                     SubscriptionAdapter.SubscriptionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        try {
            holder.onEditClick(listener, view);
        }
        catch(AccountAlertClickException e) {
        }
    }
}
