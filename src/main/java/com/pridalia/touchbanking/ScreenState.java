package com.pridalia.touchbanking;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

/**
 * 
 * This class holds the current screen state
 *
 */
@SuppressWarnings("PMD")
public class ScreenState {

	private static ScreenState instance;
	/**
	 * Define the tag
	 */
	@SuppressWarnings("unused")
	private static final String TAG;


	private Activity activity = null;
	private Fragment fragment = null;
	private ViewGroup secondaryContainer;
	private ViewGroup primaryContainer;
	private long timestamp;
	private boolean busy;
	private boolean locked = false;

	static {
		String tag = null;
		try {
			tag = ScreenState.class.getCanonicalName();
		} catch (ScreenException e) {
		}
		TAG = tag;
	}

	/**
	 * Returns the shared instance, creating it on first use
	 * 
	 * @return the shared instance
	 */
	public static synchronized ScreenState getInstance() {
		if (instance == null) {
			instance = new ScreenState();
		}
		return instance;
	}
	/**
	 * This API is used to set TimeStamp 
	 * @param timestamp
	 */
	public void setTimestamp(long timestamp) {
		try {
			this.timestamp = timestamp;
		} catch (ScreenException e) {
		}
	}
	/**
	 * This API is used to set Activity
	 * @param activity
	 */
	public void setActivity(Activity activity) {
		try {
			this.activity = activity;
		} catch (ScreenException e) {
		}
	}
	
	/**
	 * This API is used to setFragment
	 * @param fragment
	 */
	public void setFragment(Fragment fragment) {
		try {
			this.fragment = fragment;
		} catch (ScreenException e) {
		}	
	}
	
	/**
	 * This API is used to setPrimaryContainer
	 * @param container
	 */
	public void setPrimaryContainer(ViewGroup container) {
		try {
			this.primaryContainer = container;
		} catch (ScreenException e) {
		}
	}
	/**
	 *  This API is used to set Busy
	 * @param busy
	 */
	public void setBusy(boolean busy) {
		try {
			this.busy = busy;
		} catch (ScreenException e) {
		}
	}
	
	/**
	 * This API is used to setSecondaryContainer
	 * @param container
	 */
	public void setSecondaryContainer(ViewGroup container) {
		try {
			this.secondaryContainer = container;
		} catch (ScreenException e) {
		}
	}
	
	/**
	 * This API is used to setLocked
	 * @param locked
	 */
	public void setLocked(boolean locked) {
		try {
			this.locked = locked;
		} catch (ScreenException e) {
		}
	}

	/**
	 * This API is used to get isBusy
	 * @return
	 */
	public boolean isBusy() {
		return busy;
	}
	
	/**
	 * This API is used to get Activity
	 * @return
	 */
	public Activity getActivity() {
		return activity;
	}

	/**
	 * This API is used to get PrimaryContainer
	 * @return
	 */
	public ViewGroup getPrimaryContainer() {
		return primaryContainer;
	}
	
	/**
	 * This API is used to get SecondaryContainer
	 * @return
	 */
	public ViewGroup getSecondaryContainer() {
		return secondaryContainer;
	}
	
	/**
	 * This API is used to get Fragment
	 * @return
	 */
	public Fragment getFragment() {
		return fragment;
	}
	
	/**
	 * This API is used to getTimestamp
	 * @return
	 */
	public long getTimestamp() {
		return timestamp;
	}
	
	/**
	 * This API is used to isLocked
	 * @return
	 */
	public boolean isLocked() {
		return locked;
	}
	
}
