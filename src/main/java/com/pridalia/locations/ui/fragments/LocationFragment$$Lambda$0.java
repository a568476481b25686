package com.pridalia.locations.ui.fragments;

import android.location.Location;

import com.pridalia.touchbanking.LocationFetcher;

/**
 * Forwards location results to the fragment it was built with.
 */
public final class LocationFragment$$Lambda$0 implements LocationFetcher.LocationResultListener {
    private final LocationFragment fragment;

    public LocationFragment$$Lambda$0(LocationFragment locationFragment) {
        this.fragment = locationFragment;
    }

    @Override
    public void onLocation(Location location) {
        // Only this exception type is swallowed. Any other RuntimeException, including
        // java.lang.NullPointerException, still propagates.
        try {
            this.fragment.onLocationReceived(location);
        } catch (LocationFragment$$Lambda$0$NullPointerException e) {
        }
    }
}
