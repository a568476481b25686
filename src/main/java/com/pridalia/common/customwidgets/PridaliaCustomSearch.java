/*
 * Adds no behaviour to SearchView: each of the three constructors hands its arguments straight to
 * the matching SearchView constructor, so query listeners work as on a plain one.
 */
package com.pridalia.common.customwidgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

/** The app's themed SearchView used by the legacy layouts. */
public class PridaliaCustomSearch extends SearchView {

    public PridaliaCustomSearch(Context context) {
        super(context);
    }

    public PridaliaCustomSearch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomSearch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
