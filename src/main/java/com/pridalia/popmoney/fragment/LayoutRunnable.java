/*
 * Runs on the main thread after a layout change and reaches the list, footer and parent views
 * through its LayoutChangeListener. A view has one parent at a time, so the footer is detached
 * from its current parent before it becomes a list footer, and removed as a footer before it is
 * re-added to the parent.
 */
package com.pridalia.popmoney.fragment;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Moves the button layout into the list footer when the list is scrolled to
 * its end, and back to the bottom of the parent otherwise.
 */
public class LayoutRunnable implements Runnable
{
	public final LayoutChangeListener owner;
	public LayoutRunnable(LayoutChangeListener listener)
	{
		super();
		owner = listener;
	}
	@Override
	public void run() {
		int adapterCount = 0;
		// An empty list leaves the footer where it is.
		if((adapterCount = owner.listView.getCount())!=0)
		{
			int listEndPosition = owner.listView.getLastVisiblePosition();
			// The last row is on screen, e.g. 8 items with last visible position 7.
			if(adapterCount-1==listEndPosition) {
				ViewGroup view;
				// Once the footer sits inside the list, its parent is the list itself, so this
				// check keeps it from being added twice.
				if((view = (ViewGroup)owner.footerLayout.getParent())!=null && view!=owner.listView)
				{
					view.removeView(owner.footerLayout);
					owner.listView.addFooterView(owner.footerLayout);
					RelativeLayout.LayoutParams listLayoutParams = (RelativeLayout.LayoutParams)owner.listView.getLayoutParams();
					listLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
					owner.listView.setLayoutParams(listLayoutParams);
				}
			}
			else if(owner.listView.getFooterViewsCount() == 1) {
				if(adapterCount-1>listEndPosition) {
					owner.listView.removeFooterView(owner.footerLayout);
					RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.LayoutParams.MATCH_PARENT);
					layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.LayoutParams.MATCH_PARENT);
					owner.parentLayout.addView(owner.footerLayout, layoutParams);
					RelativeLayout.LayoutParams listLayoutParams = (RelativeLayout.LayoutParams)owner.listView.getLayoutParams();
					// Placing the list above the footer and dropping bottom alignment keeps the
					// last rows from being hidden under the button.
					listLayoutParams.addRule(RelativeLayout.ABOVE, owner.footerLayout.getId());
					listLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					owner.listView.setLayoutParams(listLayoutParams);
				}
			}
		}
	}
}
