/*
 * Configures a RestResponseHandler2 for CardSettings responses with the card-controls error raw
 * resource and a fixed client ID.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class ErrorEntryLoader extends RestResponseHandler2<CardSettings> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 42);
    }
}
