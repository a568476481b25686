// Stand-in for the Google Maps map renderer (play-services-maps is served only as AndroidX builds,
// which do not load with the support library 28 this app uses). No map is drawn: the map keeps what
// the app gives it, so the app's code runs. A camera move, applied by GoogleMap.animateCamera: fit
// a box into the view, less a padding in pixels on each side.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLngBounds bounds, int padding) {
        this.bounds = bounds;
        this.padding = padding;
    }
}
