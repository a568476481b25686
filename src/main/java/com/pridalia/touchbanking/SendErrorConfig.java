/*
 * Supplies RestResponseHandler2, typed for ExpectedDelivery results, with the shared
 * dma_popmoney_errors_gen raw resource and a client ID from R$1.toString.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class SendErrorConfig extends RestResponseHandler2<ExpectedDelivery> {

    private final String errorKey = R$1.toString("", 87);

    @Override
    public int getRawResourceId() {
        return com.pridalia.popmoney.R.raw.dma_popmoney_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 157);
    }
}
