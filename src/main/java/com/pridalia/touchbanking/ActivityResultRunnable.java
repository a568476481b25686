package com.pridalia.touchbanking;

import android.content.Intent;

public final class ActivityResultRunnable implements Runnable {

	private final LoginFragment fragment;
	private final int requestCode;
	private final int resultCode;
	private final Intent data;

	public ActivityResultRunnable(LoginFragment fragment, int requestCode, int resultCode, Intent data) {
		this.fragment = fragment;
		this.requestCode = requestCode;
		this.resultCode = resultCode;
		this.data = data;
	}

	@Override
	public void run() {
		fragment.handleActivityResult(requestCode, resultCode, data);
	}
}
