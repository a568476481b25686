package com.pridalia.locations.ui.fragments;

import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.MenuItem;

/**
 * Tracks search expansion and resets the search state when the action view collapses.
 */
public class LocationFragment$1 implements MenuItemCompat.OnActionExpandListener {
	public final LocationFragment this$0;

	public LocationFragment$1(LocationFragment locationFragment) {
		this.this$0 = locationFragment;
	}

	@Override
	public boolean onMenuItemActionExpand(MenuItem menuItem) {
		// Returning true lets the action view expand. If tracking throws this exception type,
		// false blocks the expansion.
		try {
			LocationFragment.trackAction( this.this$0, LocationFragment.TrackAction.SEARCH );
			return true;
		} catch (LocationFragment$NullPointerException e) {
			return false;
		}
	}

	/**
	 * Clears the query first, then rebuilds the options menu so it reflects no active search.
	 * Returning true allows the collapse.
	 */
	@Override
	public boolean onMenuItemActionCollapse(MenuItem menuItem) {
		this.this$0.searchQuery = null;
		ActivityCompat.invalidateOptionsMenu( this.this$0.getActivity() );
		return true;
	}
}
