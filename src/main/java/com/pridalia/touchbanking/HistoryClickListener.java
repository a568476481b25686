/*
 * Forwards a click on the history card to the static HistoryViewHolder.onHistoryClick, which calls
 * SubscriptionListener.onHistoryRequested. Only the listener is kept because no position is
 * reported, and a HistoryClickException is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Callback listener for when a history item is clicked.
 */
public final class HistoryClickListener implements View.OnClickListener {

    private final SubscriptionAdapter.SubscriptionListener listener;

    public HistoryClickListener(SubscriptionAdapter.SubscriptionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        try {
            SubscriptionAdapter.HistoryViewHolder.onHistoryClick(listener, view);
        }
        catch(HistoryClickException e) {
        }
    }
}
