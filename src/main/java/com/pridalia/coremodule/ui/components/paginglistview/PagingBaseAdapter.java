package com.pridalia.coremodule.ui.components.paginglistview;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import java.util.List;

/**
 * List adapter that takes its items a page at a time and asks for the next page when the list
 * reaches its end.
 */
public abstract class PagingBaseAdapter<T> extends ArrayAdapter<T> {

    public interface Pagingable {
        void onLoadMore();
    }

    private Pagingable pagingable;
    private boolean hasMoreItems;

    public PagingBaseAdapter(Context context, int resource, List<T> items, int textViewResourceId) {
        super(context, resource, textViewResourceId, items);
    }

    public abstract SectionIndexer getSectionIndexer();

    public void setPagingableListener(Pagingable pagingable) {
        this.pagingable = pagingable;
    }

    public void setPagingable(Pagingable pagingable) {
        setPagingableListener(pagingable);
    }

    /**
     * Shows the items loaded so far: the callers' presenters hand over all pages they hold, not the new one.
     *
     * @param hasMore Whether the server has further pages.
     */
    public void addMoreItems(List<T> items, boolean hasMore) {
        hasMoreItems = hasMore;
        clear();
        addAll(items);
    }

    public void addItems(List<T> items, boolean hasMore) {
        addMoreItems(items, hasMore);
    }

    boolean hasMoreItems() {
        return hasMoreItems;
    }

    /**
     * Asks for the next page once; the next addMoreItems says whether there are more.
     */
    void loadMore() {
        if (hasMoreItems && pagingable != null) {
            hasMoreItems = false;
            pagingable.onLoadMore();
        }
    }
}
