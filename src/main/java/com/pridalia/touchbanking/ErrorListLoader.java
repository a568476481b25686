/*
 * Configures a RestResponseHandler2 for lists of CardLink, using the card-controls error raw
 * resource and its own client ID.
 */
package com.pridalia.touchbanking;

import java.util.List;

public class ErrorListLoader extends RestResponseHandler2<List<CardLink>> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.cardcontrols.R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(525, "");
    }

}
