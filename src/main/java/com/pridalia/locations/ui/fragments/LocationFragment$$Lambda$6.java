package com.pridalia.locations.ui.fragments;

import android.location.Location;
import android.view.MenuItem;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback taking one Location. The argument is cast, so a non-Location object throws
 * ClassCastException.
 */
public final class LocationFragment$$Lambda$6 implements Function1 {
    private final LocationFragment fragment;
    private final MenuItem menuItem;

    public LocationFragment$$Lambda$6(LocationFragment locationFragment, MenuItem menuItem) {
        this.fragment = locationFragment;
        this.menuItem = menuItem;
    }

    @Override
    public Object invoke(Object obj) {
        try {
            return this.fragment.onLocationResolved(this.menuItem, (Location) obj);
        } catch (LocationFragment$$Lambda$6$NullPointerException e) {
            return null;
        }
    }
}
