/*
 * Score response handler that uses the shared raw error resource and supplies its own client
 * identifier.
 */
package com.pridalia.touchbanking;

import com.pridalia.creditscore.R;

import java.net.HttpURLConnection;

public class ScoreResponse extends RestResponseHandler2<ScoreData>
{
    @Override
    public int getRawResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public boolean isSuccessful() {
        // HTTP 204 counts as failure even when the base check passes.
        return super.isSuccessful() && getRawHttpResponse().code() != HttpURLConnection.HTTP_NO_CONTENT;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(65, "");
    }
}
