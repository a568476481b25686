/*
 * Sends a PushTokenRequest as the body of a PUT to the registration path; the outcome is delivered
 * as an UnregisterDeviceRequest event.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.http.Body;
import com.pridalia.restclient.http.PUT;
import com.pridalia.restclient.http.ResponseEvent;

public interface RegistrationApi {
    @PUT("api/notifi/registration")
    @ResponseEvent(UnregisterDeviceRequest.class)
    void register(@Body PushTokenRequest pushTokenRequest);

}
