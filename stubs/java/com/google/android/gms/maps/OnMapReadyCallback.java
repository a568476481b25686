// Stand-in for the Google Maps map renderer (play-services-maps is served only as AndroidX builds,
// which do not load with the support library 28 this app uses). No map is drawn: the map keeps what
// the app gives it, so the app's code runs.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
