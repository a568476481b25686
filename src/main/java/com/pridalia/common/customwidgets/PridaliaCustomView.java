/*
 * Adds no behaviour to View: each of the three constructors hands its arguments straight to the
 * matching View constructor, so it measures and draws like a plain View.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The app's themed View used by the legacy layouts. */
public class PridaliaCustomView extends View {

    public PridaliaCustomView(Context context) {
        super(context);
    }

    public PridaliaCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
