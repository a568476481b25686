/*
 * Click listener that passes continue-button taps to AppCodeFragment.onContinueClicked, which
 * submits the typed app code.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class AppCodeClickListener implements View.OnClickListener {

	private final AppCodeFragment fragment;

	public AppCodeClickListener(AppCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.onContinueClicked(v);
	}
}
