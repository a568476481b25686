/*
 * Reverse-geocodes one LatLng off the main thread with Android's Geocoder, then posts the outcome,
 * wrapped in a ValueSourceHolder, to EventRegistry2 from onPostExecute on the main thread. The
 * outcome is a Success with the formatted address or a Failure with the cause.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class GeocodeTask extends AsyncTask<LatLng, Void, ValueSourceHolder> {
    private final static String TAG = GeocodeTask.class.getSimpleName();
    private final Geocoder geocoder;

    public GeocodeTask() {
        this.geocoder = new Geocoder(ServiceLocator.getInstance(Context.class));
    }

    @Override
    public ValueSourceHolder doInBackground(LatLng... params) {
        try {

            double latitude, longitude;

            // Only the first argument is read; calling with no arguments throws
            // ArrayIndexOutOfBoundsException, which the catch below does not handle.
            latitude = params[0].latitude;

            longitude = params[0].longitude;

            List<Address> addresses;

            addresses = geocoder.getFromLocation(latitude, longitude, 1);

            // A null list and an empty list both count as no match and yield
            // AddressNotFoundException.
            if (addresses == null || addresses.isEmpty()) {

                return new ValueSourceHolder(new Result2.Failure<>(new AddressNotFoundException()));

            } else {

                Address address = addresses.get(0);

                return new ValueSourceHolder(new Result2.Success<>(GeoUtils.formatAddress(address)));
            }

        } catch (IOException e) {

            StringCodec.getChars(-101, "Xshr{ omw$wctge|n,aalqe{|z5xvu|:");

            // I/O errors become a Failure instead of escaping the task.
            return new ValueSourceHolder(new Result2.Failure<>(e));
        }
    }

    @Override
    public void onPostExecute(ValueSourceHolder result) {

        EventRegistry2 registry = ServiceLocator.getInstance(EventRegistry2.class);

        registry.postEvent(result);
    }

}
