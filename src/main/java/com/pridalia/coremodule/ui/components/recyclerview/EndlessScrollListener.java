/*
 * Calls the abstract onLoadMore when a scroll moves down or not at all, while the list is not idle
 * and the last visible position is the adapter's last item. The layout manager and adapter passed
 * in should be the ones attached to the list. Each scroll event that meets these conditions
 * triggers a call, so onLoadMore can run several times in a row.
 */
package com.pridalia.coremodule.ui.components.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    private RecyclerView.Adapter adapter;

    public EndlessScrollListener(LinearLayoutManager layoutManager, RecyclerView.Adapter adapter) {
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    public abstract void onLoadMore();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // A scroll state of 0 is idle. With 20 items, this fires once position 19 is the last
        // visible one.
        if (dy >= 0 && recyclerView.getScrollState() != 0 && this.layoutManager.findLastVisibleItemPosition() == this.adapter.getItemCount() - 1) {
            this.onLoadMore();
        }

    }
}
