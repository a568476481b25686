/*
 * Deferred task that either refreshes a MainTabsFragment or passes a stored activity result on to
 * a LoginFragment. Each constructor sets one target and leaves the other null, and run decides
 * what to do by checking which one is set.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class ActivityResultRunnable implements Runnable {

	private final LoginFragment fragment;
	private final MainTabsFragment tabs;
	private final int requestCode;
	private final int resultCode;
	/**
	 * Stays null for the tabs constructor, which has no result data to pass on.
	 */
	private final Intent data;

	/**
	 * Keeps the request code, result code and data so the result can be delivered later, when run
	 * is called.
	 */
	public ActivityResultRunnable(LoginFragment fragment, int requestCode, int resultCode, Intent data) {
		this.fragment = fragment;
		this.tabs = null;
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	// The main tabs refresh once the app is active again after another screen returned.
	public ActivityResultRunnable(MainTabsFragment tabs, int requestCode, int resultCode) {
		this.fragment = null;
		this.tabs = tabs;
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = null;
	}

	@Override
	public void run() {
		// tabs is non-null only after the tabs constructor, so an instance built with a
		// LoginFragment goes on to handleActivityResult.
		if (tabs != null) {
			tabs.refreshTabs();
			return;
		}
		fragment.handleActivityResult(requestCode, resultCode, data);
	}
}
