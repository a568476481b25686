/*
 * Reacts to layout changes of the contact list by queueing a LayoutRunnable, which reads the list,
 * button footer and parent container fixed here at construction.
 */
package com.pridalia.popmoney.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;

public class LayoutChangeListener implements View.OnLayoutChangeListener
{
	public final PridaliaCustomListView listView;
	public final PridaliaCustomLinearlayout footerLayout;
	public final PridaliaCustomRelativeLayout parentLayout;
	public final RequestMoneyContact owner;

	public LayoutChangeListener(RequestMoneyContact requestMoneyContact, PridaliaCustomListView listView, PridaliaCustomLinearlayout footerLayout, PridaliaCustomRelativeLayout parentLayout)
	{
		super();
		owner = requestMoneyContact;
		this.listView = listView;
		this.footerLayout = footerLayout;
		this.parentLayout = parentLayout;
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		try{
			// Posting waits to move the footer until the current layout pass ends, so the view
			// tree is not changed mid-layout; every layout change queues a new runnable.
			new Handler(Looper.getMainLooper()).post(new LayoutRunnable(this));
		} catch (CallGuardException e) {
		}
	}
}
