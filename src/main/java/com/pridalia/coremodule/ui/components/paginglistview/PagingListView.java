/*
 * Couples a ListView to a PagingBaseAdapter. Scrolling to the last row calls the adapter's
 * loadMore, and any data change the adapter reports ends the loading state. The scroll listener
 * and the data observer share the loading flag and the optional footer, so only one page request
 * is outstanding at a time.
 */
package com.pridalia.coremodule.ui.components.paginglistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * List that loads its next page when it is scrolled to the end, showing an optional loading
 * footer until the page arrives.
 */
public class PagingListView extends ListView {

    private PagingBaseAdapter<?> pagingAdapter;
    private View loadingView;
    /**
     * True from the page request until the adapter next reports a change; while it is set,
     * onScroll asks for nothing more.
     */
    private boolean loading;

    public PagingListView(Context context) {
        super(context);
    }

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param loadingView Footer shown while a page loads, or null.
     * @param fastScroll  Enable the fast-scroll thumb (sections from the adapter's indexer).
     */
    public void setPagingAdapter(PagingBaseAdapter<?> adapter, View loadingView, boolean fastScroll) {
        this.pagingAdapter = adapter;
        this.loadingView = loadingView;
        if (loadingView != null) {
            // The footer is added before setAdapter, which older Android versions require. It is
            // not selectable and starts hidden.
            addFooterView(loadingView, null, false);
            loadingView.setVisibility(GONE);
        }
        setFastScrollEnabled(fastScroll);
        setAdapter(adapter);
        // ArrayAdapter's clear and addAll notify observers by default, so each addMoreItems call
        // lands here and hides the footer.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                finishLoading();
            }
        });
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 15, visibleItemCount 5 and totalItemCount 20 give 20
                // >= 20, so the end is reached and a page is requested if the adapter has more.
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && pagingAdapter.hasMoreItems()) {
                    // startLoading runs before loadMore so that a page delivered synchronously,
                    // whose change callback calls finishLoading, is not followed by a stale
                    // loading state.
                    startLoading();
                    pagingAdapter.loadMore();
                }
            }
        });
    }

    public void startLoading() {
        loading = true;
        if (loadingView != null) {
            loadingView.setVisibility(VISIBLE);
        }
    }

    public void finishLoading() {
        loading = false;
        if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }
}
