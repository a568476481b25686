package com.pridalia.touchbanking;

import android.view.View;

/**
 * {@link View.OnClickListener} for {@link DepositOptionAdapter}s.
 */
public final class ItemClickListener3 implements View.OnClickListener {
    private final DepositOptionAdapter adapter;
    private final int position;

    /**
     * @param adapter The adapter wrapped.
     * @param position The position where this view exists.
     */
    public ItemClickListener3(DepositOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The position is fixed at construction. An ItemClickException from the adapter is swallowed;
     * other exceptions propagate.
     */
    @Override
    public void onClick(View view) {
        try {
            this.adapter.onItemClick(position, view);
        } catch (ItemClickException e) {
            // Intentionally left blank.
        }
    }
}
