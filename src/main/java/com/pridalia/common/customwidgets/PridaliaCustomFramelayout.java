/*
 * Adds no behaviour to FrameLayout: each of the three constructors hands its arguments straight to
 * the matching FrameLayout constructor, so it stacks its children exactly like a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The app's themed FrameLayout used by the legacy layouts. */
public class PridaliaCustomFramelayout extends FrameLayout {

    public PridaliaCustomFramelayout(Context context) {
        super(context);
    }

    public PridaliaCustomFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomFramelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
