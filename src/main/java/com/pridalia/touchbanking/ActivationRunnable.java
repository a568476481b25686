/*
 * Deferred task that calls showNextScreen on its AppCodeFragment; the fragment's
 * scheduleActivation hands it to the application.
 */
package com.pridalia.touchbanking;

public final class ActivationRunnable implements Runnable {

	private final AppCodeFragment fragment;

	public ActivationRunnable(AppCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		fragment.showNextScreen();
	}
}
