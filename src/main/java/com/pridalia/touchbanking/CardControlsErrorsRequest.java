/*
 * Response type for the card list, a List of CardSummary, tied to a raw errors resource and a
 * client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;

import java.util.List;

public class CardControlsErrorsRequest extends ApiResponse2<List<CardSummary>> {

    @Override
    public int getRawResourceId() {
        return R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("TqaUvj}i", 51);
    }
}
