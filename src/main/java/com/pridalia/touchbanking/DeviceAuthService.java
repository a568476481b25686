package com.pridalia.touchbanking;

import com.pridalia.restclient.http.DELETE;
import com.pridalia.restclient.http.POST;
import com.pridalia.restclient.http.ResponseEvent;

public interface DeviceAuthService {

    /**
     * Path constant for the prefix of all fingerprint authentication requests.
     */
    String DEVICE_AUTH_PATH_PREFIX = "api/ondeviceauthentication/";

    /**
     * Path constant for registering or deleting a fingerprint authentication token.
     */
    String DEVICE_AUTH_TOKENS_PATH = DEVICE_AUTH_PATH_PREFIX + "deviceauthtokens";

    /**
     * Registers a new device token
     */
    @ResponseEvent(RegisterDeviceTokenResponse.class)
    @POST(DEVICE_AUTH_TOKENS_PATH)
    void registerDeviceToken();

    /**
     * Deletes a previously registered device token off the server
     */
    @ResponseEvent(DeleteDeviceTokenResponse.class)
    @DELETE(DEVICE_AUTH_TOKENS_PATH)
    void deleteDeviceToken();
}
