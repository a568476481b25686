/*
 * Adds no behaviour to Button: each of the three constructors passes its arguments straight to the
 * matching Button constructor, so it inflates and draws like a plain Button.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** The app's themed Button used by the legacy layouts. */
public class PridaliaCustomButton extends Button {

    public PridaliaCustomButton(Context context) {
        super(context);
    }

    public PridaliaCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
