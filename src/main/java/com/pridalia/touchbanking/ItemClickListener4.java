/*
 * Click handler built by the adapter for one row: it holds that row's record and adapter, and
 * onClick forwards both the record and the clicked view to the adapter's onItemClick.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ItemClickListener4 implements View.OnClickListener {

    /**
     * The adapter that receives the click, not a listener interface.
     */
    private final DepositHistoryFragment.DepositHistoryAdapter listener;

    private final DepositRecord item;

    public ItemClickListener4(DepositHistoryFragment.DepositHistoryAdapter listener, DepositRecord item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            listener.onItemClick(item, view);
        } catch (ClickException ignored) {
        }
    }
}
