package com.pridalia.touchbanking;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

/**
 * Adapter that supplies one Fragment per page.
 */
@SuppressWarnings("PMD")
public class TabPagerAdapter extends FragmentStatePagerAdapter {

	private int pageCount;

	private ActivitiesFragment pageSource;

	/**
	 * TabPagerAdapter Constructor.
	 *
	 * @param fm FragmentManager the child fragment manager of the tabs fragment
	 * @param pageSource ActivitiesFragment passed to each created page
	 * @param tabCount int the number of tabs used in the adapter
	 */
	public TabPagerAdapter(FragmentManager fm, ActivitiesFragment pageSource,  int tabCount) {
		super(fm);
		this.pageSource = pageSource;
		pageCount = tabCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getCount() {
		return pageCount;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Fragment getItem(int position) {
		try {
			return PageFactory.createPage(position,pageSource);
		} catch (PageException e) {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getItemPosition(Object object) {

		// Forces the pages to be recreated whenever the data set changes
		return POSITION_NONE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		try {
			return super.instantiateItem(container, position);
		} catch (PageException e) {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Parcelable saveState() {
        return null;
    }

}
