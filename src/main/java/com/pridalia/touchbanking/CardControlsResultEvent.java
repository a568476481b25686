package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;

/**
 * Response event for updateCardSettings, carrying the card's settings as saved by the service.
 */
public class CardControlsResultEvent extends ApiResponse2<CardSettings> {

    @Override
    public int getRawResourceId() {
        return R.raw.dma_cardcontrols_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("TqaUvj}i", 51);
    }

    /** Shows the error for a failed update. */
    public void handleError() {
        notifyResult();
    }

    public void handleFailure() {
        notifyResult();
    }
}
