/*
 * Forwards a click on a scheduled-alert card to the bound holder's onDeleteClick, which reports
 * that holder's adapter position to SubscriptionListener.onDeleteRequested. Both are fixed at
 * construction, so the position is read at click time, and a ScheduledAlertClickException is
 * swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Callback listener for when a scheduled alert is clicked.
 */
public final class ScheduledAlertClickListener implements View.OnClickListener {

    private final SubscriptionAdapter.SubscriptionViewHolder holder;
    private final SubscriptionAdapter.SubscriptionListener listener;

    public ScheduledAlertClickListener(SubscriptionAdapter.SubscriptionViewHolder holder,
                                       SubscriptionAdapter.SubscriptionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        try {
            holder.onDeleteClick(listener, view);
        }
        catch(ScheduledAlertClickException e) {
        }
    }
}
