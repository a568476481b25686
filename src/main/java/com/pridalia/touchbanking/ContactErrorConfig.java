/*
 * Supplies RestResponseHandler2, typed for ContactPage results, with the shared
 * dma_popmoney_errors_gen raw resource and a client ID from R$1.toString.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class ContactErrorConfig extends RestResponseHandler2<ContactPage> {

    private final String errorKey = XorStrings.getChars(-34, "");

    @Override
    public int getRawResourceId() {
        return com.pridalia.popmoney.R.raw.dma_popmoney_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 4);

    }

}
