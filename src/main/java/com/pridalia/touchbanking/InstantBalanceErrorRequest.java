/*
 * Response handler typed on an okhttp3 Response that supplies the instant balance raw error
 * resource and a client identifier to RestResponseHandler2 through its two overrides.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class InstantBalanceErrorRequest<T> extends RestResponseHandler2<Response> {

    private final String errorKey = R$1.toString("",6);

    @Override
    public int getRawResourceId() {
        return com.pridalia.instantbalance.R.raw.dma_instantbalance_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(2537,"");
    }
}
