/*
 * Adds no behaviour to LinearLayout: each of the three constructors hands its arguments straight
 * to the matching LinearLayout constructor, so it lays out its children like a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The app's themed LinearLayout used by the legacy layouts. */
public class PridaliaCustomLinearlayout extends LinearLayout {

    public PridaliaCustomLinearlayout(Context context) {
        super(context);
    }

    public PridaliaCustomLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
