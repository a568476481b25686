/*
 * Shared long-click listener that hands off to WebViewFragment3.consumeLongClick, which returns
 * true, so each long press is marked handled and goes no further.
 */
package com.pridalia.touchbanking;

import android.view.View;

/**
 * {@link android.view.View.OnLongClickListener} that consumes the event
 *
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {

	public static final View.OnLongClickListener	INSTANCE;

	static {
		ConsumeLongClickListener instance = new ConsumeLongClickListener();
		INSTANCE = instance;
	}

	private ConsumeLongClickListener() {
		super();
	}

	@Override
	public boolean onLongClick(View view) {
		return WebViewFragment3.consumeLongClick(view);
	}
}
