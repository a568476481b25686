/*
 * Response type named by DeviceAuthService.deleteDeviceToken: its payload is an okhttp3 Response,
 * and it reports the fingerprint errors raw resource and a client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import okhttp3.Response;

public class DeleteDeviceTokenResponse extends ApiResponse2<Response> {
    private final String className = StringDecoder.getChars(4, "");

    @Override
    public int getRawResourceId() {
        return com.pridalia.fingerprint.R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 1377);

    }
}
