/*
 * ApiResponse2 without a body type; TermsService.acceptTerms uses it, reading the login errors raw
 * resource.
 */
package com.pridalia.touchbanking;

public class LoginErrorsHandler extends ApiResponse2<Void> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.coremodule.R.raw.dma_login_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(48, "");
    }
}
