/*
 * Response handler for the categories request, typed on CategoriesResponse, that supplies a raw
 * error resource and a client identifier to RestResponseHandler2 through its two overrides.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class CategoriesCallback<T> extends RestResponseHandler2<CategoriesResponse> {

    private final String errorKey = R$1.toString("",3);

    @Override
    public int getRawResourceId() {
        // Returns the same raw resource id as LocationsCallback.
        return com.pridalia.locations.R.raw.dma_location_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("",4);
    }
}
