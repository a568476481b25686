/*
 * Response handler typed to AuthChallenge that uses the core shared errors resource;
 * ChallengeService.submitChallenge names it.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class SharedErrorsHandler extends ApiResponse2<AuthChallenge> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.coremodule.R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 138);
    }
}
