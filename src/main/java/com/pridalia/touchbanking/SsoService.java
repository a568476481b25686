/*
 * Declares one request annotated as a POST to the ssoUrl argument, with SsoErrorsLoader named as
 * its response event.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.Path;
import com.pridalia.restclient.http.ResponseEvent;

public interface SsoService {
    static String EMPTY = "";

    @POST("{ssoUrl}")
    @ResponseEvent(SsoErrorsLoader.class)
    void requestSso(@Path( "ssoUrl" ) String ssoUrl);
}
