package com.pridalia.touchbanking;

import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

public class LocationLookup {
    /**
     * Looks up an address for a given latlng location on a background thread.
     */
    public void lookupAddress(LatLng locationLatLng) {

        GeocodeTask task = new GeocodeTask();

        // The thread pool executor lets lookups run in parallel instead of queuing on the serial
        // default executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, locationLatLng);

    }
}
