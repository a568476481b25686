/*
 * Deferred task that later calls openSecurityQuestion on its LoginFragment with the Bundle given
 * at construction.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;

public final class BundleRunnable implements Runnable {

	private final LoginFragment fragment;
	private final Bundle bundle;

	public BundleRunnable(LoginFragment fragment, Bundle bundle) {
		this.fragment = fragment;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		fragment.openSecurityQuestion(bundle);
	}
}
