/*
 * Click listener that forwards every clicked view to the screen's onViewClicked, which decides
 * what the click does.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * Passes the click on to the handler.
 */

public final class ViewClickListener implements View.OnClickListener {

    private final AccountSelectionScreen handler;

    public ViewClickListener(AccountSelectionScreen handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        handler.onViewClicked(v);
    }
}
