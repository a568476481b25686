/*
 * Binds DeviceSettings to the login module's fingerprint raw resource and a client id from
 * R$1.toString.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class FingerprintErrorSpec extends ApiResponse2<DeviceSettings> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.login.R.raw.dma_fingerprint_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", 9);
    }

}
