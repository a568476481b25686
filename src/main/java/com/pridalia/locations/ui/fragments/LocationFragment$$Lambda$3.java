package com.pridalia.locations.ui.fragments;

import android.view.Menu;
import android.view.View;

/**
 * Focus listener that also passes the menu captured at construction on to the fragment.
 */
public final class LocationFragment$$Lambda$3 implements View.OnFocusChangeListener {
    private final LocationFragment fragment;
    private final Menu menu;

    public LocationFragment$$Lambda$3(LocationFragment locationFragment, Menu menu) {
        this.fragment = locationFragment;
        this.menu = menu;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only this exception type is swallowed. Other runtime exceptions propagate.
        try {
            this.fragment.onSearchFocusChanged(this.menu, view, hasFocus);
        } catch (LocationFragment$$Lambda$3$NullPointerException e) {
        }
    }
}
