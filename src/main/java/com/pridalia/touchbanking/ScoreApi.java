/*
 * Declares a GET request to the score path, delivering results as ScoreResponse.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.ResponseEvent;

public interface ScoreApi
{
    @GET(ApiPaths2.SCORE_PATH)
    @ResponseEvent(ScoreResponse.class)
    void fetchScore();
}
