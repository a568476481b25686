/*
 * ApiResponse2 typed to String for TermsService.getTerms, reusing the login errors raw resource
 * that LoginErrorsHandler returns.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class TermsErrorsHandler extends ApiResponse2<String> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.coremodule.R.raw.dma_login_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 1435);
    }
}
