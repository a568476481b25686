/*
 * Declares a GET request to the card-controls SSO token path, sending the device id as the
 * ssoDeviceId query parameter. The method returns nothing; the response comes back as an event
 * typed by ResponseTypeDescriptor.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.GET;
import com.pridalia.restclient.http.Query;
import com.pridalia.restclient.http.ResponseEvent;

public interface SsoTokenApi {

    String SSO_TOKEN_PATH = "api/cardcontrols/ssotoken";

    @GET(SSO_TOKEN_PATH)
    @ResponseEvent(ResponseTypeDescriptor.class)
    void requestSsoToken(@Query("ssoDeviceId") String deviceId);
}
