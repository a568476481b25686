/*
 * Forwards Android location callbacks to a LocationReporter: each new fix goes to
 * onLocationReceived, and any NMEA sentence sets the reporter's NMEA flag to 1. Exceptions from
 * onLocationReceived are swallowed so the callback never throws, and the provider and GPS status
 * callbacks do nothing.
 */
package com.pridalia.touchbanking;

import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

public class GpsListener implements GpsStatus.Listener, GpsStatus.NmeaListener, LocationListener {

    private LocationReporter tracker;

    public GpsListener(LocationReporter tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            tracker.onLocationReceived(location);
        } catch (Exception e) {}
    }

    @Override
    public void onProviderDisabled(String provider) { }

    @Override
    public void onProviderEnabled(String provider) { }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }

    @Override
    public void onGpsStatusChanged(int event) { }

    @Override
    public void onNmeaReceived(long timestamp, String nmea) {
        try {
            tracker.setNmeaSignal(1);
        } catch (NmeaException ne) {}
    }
}
