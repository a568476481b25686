package com.pridalia.touchbanking;

/**
 * The listener interface for receiving activityUpdate events.
 */
public interface ActivityUpdateListener {
		
	/**
	 * On update activity.
	 */
	public void onUpdateActivity();
}
