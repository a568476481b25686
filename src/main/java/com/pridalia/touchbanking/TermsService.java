/*
 * Declares a REST interface with two calls on the api/users/@me/terms path. A GET reads its body
 * as text and is handled by TermsErrorsHandler. A PUT to the accept subpath is handled by
 * LoginErrorsHandler.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.TextBodyConverter;
import com.pridalia.restclient.http.BodyConverter;
import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.ResponseEvent;

public interface TermsService {

    String API_PREFIX = "api";
    String termsPath = API_PREFIX + "/users/@me/terms";

    /**
     * Get the latest terms document
     */
    @BodyConverter(TextBodyConverter.class)
    @GET(termsPath)
    @ResponseEvent(TermsErrorsHandler.class)
    void getTerms();

    /**
     * Send acceptance of latest terms
     */
    @PUT(termsPath + "/accept")
    @ResponseEvent(LoginErrorsHandler.class)
    void acceptTerms();
}
