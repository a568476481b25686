/*
 * Delivers raw OkHttp Response results, using the notifi raw resource dma_notifi_errors_gen and a
 * fixed client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class NotificationRawResponseEvent extends RestResponseHandler2<Response> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.notifi.R.raw.dma_notifi_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 1449);
    }
}
