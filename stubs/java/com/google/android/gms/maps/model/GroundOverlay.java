// Stand-in for the Google Maps map renderer (play-services-maps is served only as AndroidX builds,
// which do not load with the support library 28 this app uses). No map is drawn: the map keeps what
// the app gives it, so the app's code runs. An overlay that GoogleMap.addGroundOverlay made;
// remove() takes it off that map.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class GroundOverlay {
    private final BitmapDescriptor image;
    private final LatLng position;
    private final float width;
    private final float anchorU;
    private final float anchorV;
    private final Collection<GroundOverlay> owner;

    /** owner is the map's list of overlays, which this overlay has been added to. */
    public GroundOverlay(GroundOverlayOptions options, Collection<GroundOverlay> owner) {
        this.image = options.image;
        this.position = options.position;
        this.width = options.width;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
        this.owner = owner;
    }

    public void remove() {
        owner.remove(this);
    }
}
