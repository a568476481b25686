/*
 * Adds no behaviour to TextView: each of the three constructors hands its arguments straight to
 * the matching TextView constructor, so text and styling attributes apply as on a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The app's themed TextView used by the legacy layouts. */
public class PridaliaCustomTextview extends TextView {

    public PridaliaCustomTextview(Context context) {
        super(context);
    }

    public PridaliaCustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
