/*
 * Focus listener that passes focus changes on the app code field to
 * AppCodeFragment.onAppCodeFocusChanged, which reacts only to focus loss.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class AppCodeFocusListener implements View.OnFocusChangeListener {

	private final AppCodeFragment fragment;

	public AppCodeFocusListener(AppCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		fragment.onAppCodeFocusChanged(v, hasFocus);
	}
}
