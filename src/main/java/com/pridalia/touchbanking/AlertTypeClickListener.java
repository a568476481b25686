/*
 * Click listener tied to one AlertTypeViewHolder. Each tap calls that holder's onItemClicked with
 * the stored OnAlertTypeClickListener, and the holder then reports its current adapter position.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class AlertTypeClickListener implements View.OnClickListener {
    private final AlertTypeAdapter.AlertTypeViewHolder viewHolder;
    private final AlertTypeAdapter.OnAlertTypeClickListener listener;

    public AlertTypeClickListener(AlertTypeAdapter.AlertTypeViewHolder viewHolder, AlertTypeAdapter.OnAlertTypeClickListener listener) {
        this.viewHolder = viewHolder;
        this.listener = listener;
    }

    @Override public void onClick(View view) {
        try {
            viewHolder.onItemClicked(listener, view);
        } catch (AlertTypeClickException e) {
        }
    }
}
