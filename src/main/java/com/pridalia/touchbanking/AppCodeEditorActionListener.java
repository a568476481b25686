/*
 * Editor action listener that passes keyboard actions on the app code field to
 * AppCodeFragment.onEditorAction.
 */
package com.pridalia.touchbanking;

import android.view.KeyEvent;
import android.widget.TextView;

public final class AppCodeEditorActionListener implements TextView.OnEditorActionListener {

	private final AppCodeFragment fragment;

	public AppCodeEditorActionListener(AppCodeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The fragment's return value tells the TextView whether the action was consumed.
		return fragment.onEditorAction(v, actionId, event);
	}
}
