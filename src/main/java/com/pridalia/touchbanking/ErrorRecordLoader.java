/*
 * RestResponseHandler2 setup for MerchantDetails: the card-controls error raw resource plus its
 * own fixed client ID.
 */
package com.pridalia.touchbanking;

public class ErrorRecordLoader extends RestResponseHandler2<MerchantDetails> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(7, "");
    }
}
