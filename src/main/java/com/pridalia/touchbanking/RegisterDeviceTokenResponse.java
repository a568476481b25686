/*
 * Response type named by DeviceAuthService.registerDeviceToken, with a String payload and the same
 * fingerprint errors raw resource as DeleteDeviceTokenResponse.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class RegisterDeviceTokenResponse extends ApiResponse2<String>{
    private final String className = R$1.toString("", 6);

    @Override
    public int getRawResourceId(){
        return com.pridalia.fingerprint.R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(35, "");
    }
}
