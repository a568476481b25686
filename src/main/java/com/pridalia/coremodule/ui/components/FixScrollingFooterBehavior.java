/*
 * A CoordinatorLayout behavior that, on each dependency change, sets the child's bottom padding to
 * the app bar's remaining scroll range. This lets the bottom of a scrolling child stay reachable
 * while the bar is partly expanded. It caches the first app bar it sees and uses it for every
 * later offset.
 */
package com.pridalia.coremodule.ui.components;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sets the bottom padding of the view that uses this behavior to the visible
 * part of the app bar's scroll range.
 */
public class FixScrollingFooterBehavior extends AppBarLayout.ScrollingViewBehavior {
    private AppBarLayout appBarLayout;

    public FixScrollingFooterBehavior() {
    }

    public FixScrollingFooterBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private int getHeaderOffset(final AppBarLayout appBarLayout) {
        int result = 0;

        try {
            // The app bar's top is zero or negative as it scrolls away. With a range of 150, an
            // expanded bar (top 0) gives 150, and a collapsed bar (top −150) gives 0.
            result =  appBarLayout.getTotalScrollRange() + appBarLayout.getTop();

        } catch (FixScrollingFooterBehavior$ParseException ignor) {
        }
        return  result;
    }

    @Override
    public boolean onDependentViewChanged(final CoordinatorLayout parent, final View child, final View dependency) {
        // Only the first dependency is cached; later calls use it whatever dependency is passed.
        if (appBarLayout == null) {
            appBarLayout = (AppBarLayout) dependency;
        }
        boolean returnValue = super.onDependentViewChanged(parent, child, dependency);
        int dynamicHeight = 0;
        if (Integer.parseInt("0") == 0) {
            dynamicHeight = getHeaderOffset(appBarLayout);
        }

        // Padding and layout are touched only when the value changes, and returning true tells the
        // parent the child changed.
        if (dynamicHeight != child.getPaddingBottom()) {

            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), dynamicHeight);
            returnValue = true;
            child.requestLayout();
        }
        return returnValue;
    }

}
