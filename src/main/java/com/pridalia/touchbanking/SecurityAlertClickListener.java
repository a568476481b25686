/*
 * Forwards a click on a security-alert card to the bound holder's onDetailsClick, which reports
 * that holder's adapter position to SubscriptionListener.onDetailsRequested. Both are fixed at
 * construction, so the position is read at click time, and a SecurityAlertClickException is
 * swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Callback listener for when a security alert is clicked.
 */
public final class SecurityAlertClickListener implements View.OnClickListener {

    private final SubscriptionAdapter.SubscriptionViewHolder holder;
    private final SubscriptionAdapter.SubscriptionListener listener;

    public SecurityAlertClickListener(SubscriptionAdapter.SubscriptionViewHolder holder,
                                      SubscriptionAdapter.SubscriptionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        try {
            holder.onDetailsClick(listener, view);
        }
        catch(SecurityAlertClickException e) {
        }
    }
}
