/*
 * Binds DeviceSettings to the fingerprint module's raw resource, which differs from
 * FingerprintErrorSpec's login-module one, with a client id from StringDecoder.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class FingerprintFieldErrorSpec extends ApiResponse2<DeviceSettings> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.fingerprint.R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(1, "");
    }

    private final String message = R$1.toString("", 3);

}
