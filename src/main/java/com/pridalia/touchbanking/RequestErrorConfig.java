/*
 * Supplies RestResponseHandler2, typed for PaymentPage2 results, with the shared
 * dma_popmoney_errors_gen raw resource and a client ID from XorStrings.getChars.
 */
package com.pridalia.touchbanking;

public class RequestErrorConfig extends RestResponseHandler2<PaymentPage2> {

    private final String errorKey = XorStrings.getChars(82, "");

    @Override
    public int getRawResourceId() {
        return com.pridalia.popmoney.R.raw.dma_popmoney_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(2115, "");
    }
}
