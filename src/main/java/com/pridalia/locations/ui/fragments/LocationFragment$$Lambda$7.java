package com.pridalia.locations.ui.fragments;

import android.view.MenuItem;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback bound to the menu item captured at construction.
 */
public final class LocationFragment$$Lambda$7 implements Function0 {
    private final LocationFragment fragment;
    private final MenuItem menuItem;

    public LocationFragment$$Lambda$7(LocationFragment locationFragment, MenuItem menuItem) {
        this.fragment = locationFragment;
        this.menuItem = menuItem;
    }

    @Override
    public Object invoke() {
        try {
            return this.fragment.onLocationUnavailable(this.menuItem);
        } catch (LocationFragment$$Lambda$7$NullPointerException e) {
            return null;
        }
    }
}
