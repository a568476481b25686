// Stand-in for the Google Maps map renderer (play-services-maps is served only as AndroidX builds,
// which do not load with the support library 28 this app uses). No map is drawn: the map keeps what
// the app gives it, so the app's code runs.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    /** Centres the box in the view at the largest zoom that shows all of it inside the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
