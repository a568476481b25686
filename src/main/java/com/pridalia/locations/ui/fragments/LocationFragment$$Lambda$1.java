package com.pridalia.locations.ui.fragments;

import android.view.View;

/**
 * Routes view clicks to the fragment's onViewClicked.
 */
public final class LocationFragment$$Lambda$1 implements View.OnClickListener {
    private final LocationFragment fragment;

    public LocationFragment$$Lambda$1(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public void onClick(View view) {
        // Only this exception type is swallowed. Other runtime exceptions propagate.
        try {
            this.fragment.onViewClicked(view);
        } catch (LocationFragment$$Lambda$1$NullPointerException e) {
        }
    }
}
