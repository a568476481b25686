/*
 * Supplies RestResponseHandler2, typed for PaymentSpeedsResponse, with the shared
 * dma_popmoney_errors_gen raw resource and a client ID returned by R$1.toString.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class AccountErrorConfig extends RestResponseHandler2<PaymentSpeedsResponse> {

    private final String errorKey = R$1.toString("", 50);

    @Override
    public int getRawResourceId() {
        return com.pridalia.popmoney.R.raw.dma_popmoney_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("Yq}{wuasG}kitr|rO!8/&*1", 2223);
    }
}
