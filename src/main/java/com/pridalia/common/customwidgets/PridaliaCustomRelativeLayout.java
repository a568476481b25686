/*
 * Adds no behaviour to RelativeLayout: each of the three constructors hands its arguments straight
 * to the matching RelativeLayout constructor, so layout rules in the XML apply as on a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The app's themed RelativeLayout used by the legacy layouts. */
public class PridaliaCustomRelativeLayout extends RelativeLayout {

    public PridaliaCustomRelativeLayout(Context context) {
        super(context);
    }

    public PridaliaCustomRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
