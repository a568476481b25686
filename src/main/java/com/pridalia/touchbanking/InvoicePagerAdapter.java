/*
 * Pager adapter that shows a fixed number of InvoiceTab pages, each built from the same
 * PopUserHistory and given its own position. The page count is set once at construction, so later
 * changes to the history do not change how many pages the pager reports.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.pridalia.popmoney.fragment.InvoiceTab;
import com.pridalia.popmoney.fragment.PopUserHistory;

public class InvoicePagerAdapter extends FragmentStatePagerAdapter {
    private PopUserHistory history;
    /**
     * Set only in the constructor and returned as is by getCount.
     */
    private int pageCount;

    public InvoicePagerAdapter(FragmentManager fm, PopUserHistory history, int dataCount) {
        super(fm);
        this.history = history;
        this.pageCount = dataCount;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls this when it has no fragment for the position; e.g.
        // position 2 yields InvoiceTab.newInstance(2, history).
        return InvoiceTab.newInstance(position, history);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Defers to the base class, which reuses saved fragment state or calls getItem.
        return super.instantiateItem(container, position);
    }
}
