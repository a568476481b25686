/*
 * Handles message-list responses, counting both a 204 reply and a ResponseException as
 * unsuccessful.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.List;

public class MessageListResponseEvent extends RestResponseHandler2<List<InAppMessage>> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.marketingmessage.R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 15);
    }

    @Override
    public boolean isSuccessful() {
        try {
            // For example, a 200 reply that the superclass accepts gives true, while a 204 reply
            // gives false.
            return super.isSuccessful() && getRawHttpResponse().code() != 204;
        } catch (ResponseException e) {
            return false;
        }
    }
}
