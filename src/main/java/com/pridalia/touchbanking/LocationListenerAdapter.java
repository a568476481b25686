/*
 * Passes each location result from LocationFetcher to the wrapped LocationRadiusActivity as its
 * current location, without filtering or transforming it.
 */
package com.pridalia.touchbanking;

import android.location.Location;

public final class LocationListenerAdapter implements LocationFetcher.LocationResultListener {

    private final LocationRadiusActivity locationHandler;

    public LocationListenerAdapter(final LocationRadiusActivity locationHandler) {
        this.locationHandler = locationHandler;
    }

    @Override
    public void onLocation(Location location) {
        locationHandler.setCurrentLocation(location);
    }
}
