/*
 * Response handler for both location searches, typed on LocationSearchResponse, that supplies the
 * location raw error resource and a client identifier to RestResponseHandler2.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class LocationsCallback<T> extends RestResponseHandler2<LocationSearchResponse> {

    private final String errorKey = XorStrings.getChars(5,"");

    @Override
    public int getRawResourceId() {
        return com.pridalia.locations.R.raw.dma_location_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("",3);
    }
}
