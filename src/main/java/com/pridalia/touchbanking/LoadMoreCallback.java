/*
 * Connects the load-more listener interface to the adapter: each onLoadMore call runs
 * startLoadMore and discards any AdapterBindException2.
 */
package com.pridalia.touchbanking;

public final class LoadMoreCallback implements TransactionAdapter.LoadMoreViewHolder.LoadMoreListener {

    private final TransactionAdapter adapter;

    public LoadMoreCallback(TransactionAdapter adapter) {
        this.adapter = adapter;

    }

    @Override
    public void onLoadMore() {

        try {
            adapter.startLoadMore();
        } catch (AdapterBindException2 e) {
        }


    }


}
