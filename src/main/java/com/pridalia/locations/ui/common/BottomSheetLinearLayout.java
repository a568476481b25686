/*
 * Caps a LinearLayout's measured height so the space above it stays free. onMeasure works out the
 * cap once from the display metrics and the theme's action bar height. It then lowers the parent's
 * height limit to that cap when the cap is smaller, keeping the parent's measure mode.
 */
package com.pridalia.locations.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pridalia.touchbanking.XorStrings;

/**
 * Custom version of {@link LinearLayout} that limits its height so that the action bar and some space
 * above the sheet stay visible.
 */
public class BottomSheetLinearLayout extends LinearLayout {

	/**
	 * Zero means not yet computed; onMeasure fills it on its first call and recomputes while it
	 * stays zero.
	 */
	private int maxSheetHeight;

	public BottomSheetLinearLayout(Context context) {
		super( context );
	}

	public BottomSheetLinearLayout(Context context, AttributeSet attrs) {
		super( context, attrs );
	}

	/**
	 * Subtracts 9/16 of the screen's shorter side and the theme's action bar height from the full
	 * screen height. For example, on a 1080x1920 screen with a 168 px action bar, 1080*9/16 is 607
	 * after integer division, and 1920 - 607 - 168 gives 1145.
	 */
	private final void computeMaxSheetHeight() {

		// The window manager comes from the service whose name XorStrings.getChars returns.
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) getContext().getSystemService( XorStrings.getChars( 3233, "vkm`jq" ) ))
			.getDefaultDisplay().getMetrics( metrics );
		int width = metrics.widthPixels;
		int height = metrics.heightPixels;
		int smallestDimension = width > height ? height : width;

		int minimumVerticalSpace = smallestDimension * 9 / 16;

		// Stays 0 when the theme does not resolve actionBarSize, so only the 9/16 margin is
		// reserved.
		int actionBarHeight = 0;
		TypedValue tv = new TypedValue();
		if ( getContext().getTheme().resolveAttribute( android.R.attr.actionBarSize, tv, true ) ) {
			actionBarHeight = TypedValue.complexToDimensionPixelSize( tv.data, getResources().getDisplayMetrics() );
		}

		maxSheetHeight = height - minimumVerticalSpace - actionBarHeight;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int parentHeightMeasureSpec) {
		int parentHeight = MeasureSpec.getSize( parentHeightMeasureSpec );

		if ( maxSheetHeight == 0 ) {
			computeMaxSheetHeight();
		}

		// This only ever tightens the limit; a parent that already offers less space than the cap
		// is passed through unchanged.
		if ( maxSheetHeight < parentHeight ) {
			int mode = MeasureSpec.getMode( parentHeightMeasureSpec );
			parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec( maxSheetHeight, mode );
		}

		super.onMeasure( widthMeasureSpec, parentHeightMeasureSpec );
	}
}
