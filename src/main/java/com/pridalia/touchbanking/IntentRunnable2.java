/*
 * Deferred task that later calls startIntent on its LoginFragment with the Intent given at
 * construction.
 */
package com.pridalia.touchbanking;

import android.content.Intent;

public final class IntentRunnable2 implements Runnable {

	private final LoginFragment fragment;
	private final Intent intent;

	public IntentRunnable2(LoginFragment fragment, Intent intent) {
		this.fragment = fragment;
		this.intent = intent;
	}

	@Override
	public void run() {
		fragment.startIntent(intent);
	}
}
