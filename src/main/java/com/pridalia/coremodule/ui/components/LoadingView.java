/*
 * A LinearLayout that inflates the loading_view layout into itself from both constructors, so its
 * child views exist as soon as construction ends. It keeps no state of its own.
 */
package com.pridalia.coremodule.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.pridalia.coremodule.R;

public class LoadingView
        extends LinearLayout {

    public LoadingView(Context context) {
        super(context);
        inflateLayout();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout();
    }

    private void inflateLayout() {
        try {
            inflate(getContext(), R.layout.loading_view, this);
        } catch (LoadingView$ParseException ignor) {

        }
    }

}
