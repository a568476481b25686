/*
 * REST interface that PUTs an AuthChallenge body to a URL given per call, with the response
 * handled by SharedErrorsHandler.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.DynamicUrl;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.ResponseEvent;

public interface ChallengeService {

    @PUT("")
    @ResponseEvent(SharedErrorsHandler.class)
    void submitChallenge(
        @DynamicUrl String challengeRequest,
        @Body AuthChallenge credentials
    );
}
