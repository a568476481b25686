/*
 * Loads a drawable and tints it with a color resource in SRC_ATOP mode, taking the theme from
 * ActivityProvider's activity, which must therefore be set before this is called on API 23 and
 * later.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class TintedDrawables
{
	public static Drawable getTintedDrawable (Context context, int color, int drawable) {
		Resources r=context.getResources();
		Drawable d = InputCleaner.getDrawable (r, drawable, ActivityProvider.getInstance().getActivity());
		d.setColorFilter(InputCleaner.getColor (context.getResources(), color, ActivityProvider.getInstance ().getActivity()), PorterDuff.Mode.SRC_ATOP);
		return d;
	}
}
