/*
 * Delivers AlertsResponse results with the notifi raw resource dma_notifi_errors_gen and its own
 * client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class NotificationResponseEvent extends RestResponseHandler2<AlertsResponse> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.notifi.R.raw.dma_notifi_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 208);
    }
}
