/*
 * Backs a pager with one page per TabInfo, creating each fragment from its TabInfo and arguments
 * and taking titles from string resources. A SparseArray tracks the fragments currently
 * instantiated: instantiateItem adds them and destroyItem removes them, so getFragment answers
 * only for live pages. getItemPosition returns POSITION_NONE, so after a data-set change ViewPager
 * treats every page as removed and instantiates it again.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public class FragmentPagerAdapterImpl extends FragmentPagerAdapter {

    /**
     * Keyed by position; holds only pages between instantiateItem and destroyItem.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private Context context;
    private List<TabInfo> items;

    public FragmentPagerAdapterImpl(FragmentManager fm, Context context, List<TabInfo> items) {
        super(fm);
        this.context = context;
        this.items = items;
    }

    /**
     * Returns null for a position with no live fragment.
     */
    public Fragment getFragment(int position) {
        try {
            return this.fragments.get(position);
        } catch (FragmentLookupException2 ignored) {
            return null;
        }
    }

    public TabInfo getPageData(int position) {
        try {
            return this.items.get(position);
        } catch (FragmentLookupException2 ignored) {
            return null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Drops the cached fragment before the superclass detaches it, so getFragment stops
        // returning it.
        this.fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        try {
            return this.items.size();
        } catch (FragmentLookupException2 ignored) {
            return 0;
        }
    }

    @Override
    public Fragment getItem(int position) {
        try {
            TabInfo tabInfo = this.items.get(position);
            // Builds a new fragment each call. The TabInfo's arguments are attached only when they
            // are non-null.
            Fragment fragment = tabInfo.createFragment();
            if (tabInfo.getArguments() != null) {
                fragment.setArguments(tabInfo.getArguments());
            }

            return fragment;
        } catch (FragmentLookupException2 ignored) {
            return null;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles come from the TabInfo's string resource id through the stored context.
        return this.context.getString(this.items.get(position).getTitleResId());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment rather than a new one, so its arguments
        // are reconciled below. For example, existing {a=1} merged with the tab's {a=2, b=3}
        // becomes {a=2, b=3}.
        Fragment fragment = Fragment.class.cast(super.instantiateItem(container, position));
        this.fragments.put(position, fragment);
        TabInfo tabInfo = this.items.get(position);
        if (tabInfo.getArguments() != null && fragment.getArguments() == null) {
            fragment.setArguments(tabInfo.getArguments());
        } else if (tabInfo.getArguments() != null && fragment.getArguments() != tabInfo.getArguments()) {
            fragment.getArguments().putAll(tabInfo.getArguments());
        }

        return fragment;
    }
}
