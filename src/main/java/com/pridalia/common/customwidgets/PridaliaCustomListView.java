/*
 * Adds no behaviour to ListView: each of the three constructors hands its arguments straight to
 * the matching ListView constructor, so adapters and scrolling work as on a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The app's themed ListView used by the legacy layouts. */
public class PridaliaCustomListView extends ListView {

    public PridaliaCustomListView(Context context) {
        super(context);
    }

    public PridaliaCustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
