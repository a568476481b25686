/*
 * Click listener for the load-more row that passes each click and its view to
 * LoadMoreViewHolder.onLoadMoreClicked, which calls the stored listener; any
 * ClickDispatchException is discarded.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class LoadMoreClickListener implements View.OnClickListener {

    private final TransactionAdapter.LoadMoreViewHolder.LoadMoreListener listener;

    public LoadMoreClickListener(TransactionAdapter.LoadMoreViewHolder.LoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        try {
            TransactionAdapter.LoadMoreViewHolder.onLoadMoreClicked(listener, view);
        } catch (ClickDispatchException e) {
        }
    }
}
