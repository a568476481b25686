/*
 * Runnable that calls loadUrlFromArguments on the fragment it was built with.
 */
package com.pridalia.touchbanking;

public final class LoadUrlTask implements Runnable {

	private final WebViewFragment3 fragment;

	public LoadUrlTask(WebViewFragment3 fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.loadUrlFromArguments();
	}
}
