/*
 * Declares one parameterless void POST to api/creditscore/sso, with ErrorResponse3 given as its
 * response event.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

public interface CreditScoreApi {

    @POST("api/creditscore/sso")
    @ResponseEvent(ErrorResponse3.class)
    void requestCreditScoreSso();

}
