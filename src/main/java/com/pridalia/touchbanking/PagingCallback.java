/*
 * Bridges the paging adapter's load-more callback to the fragment: the adapter calls onLoadMore
 * near the list's end, which runs loadNextPage on the fragment.
 */
package com.pridalia.touchbanking;

import com.pridalia.coremodule.ui.components.paginglistview.PagingBaseAdapter;

public final class PagingCallback implements PagingBaseAdapter.Pagingable {

    private final DepositHistoryFragment fragment;

    public PagingCallback(DepositHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        try {
            fragment.loadNextPage();
        } catch (PagingException ignored) {
        }
    }
}
