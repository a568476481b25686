package com.pridalia.touchbanking;

/**
 * The listener interface for receiving overviewUpdate events.
 */
public interface OverviewUpdateListener {
	
	/**
	 * On update overview.
	 */
	public void onUpdateOverview();
}
