/*
 * Click listener for one list row. It keeps the row position given at bind time and, on each
 * click, passes that position to the item click listener through
 * ReceiveMoneyViewHolder.onItemClick.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ItemClickHandler implements View.OnClickListener {
    private final int position;
    private final ReceiveMoneyAdapter.ItemClickListener mListener;

    public ItemClickHandler(ReceiveMoneyAdapter.ItemClickListener mListener, int position) {
        this.mListener = mListener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            ReceiveMoneyAdapter.ReceiveMoneyViewHolder.onItemClick(mListener, position, v);
        } catch (ClickException ignored) {
        }
    }
}
