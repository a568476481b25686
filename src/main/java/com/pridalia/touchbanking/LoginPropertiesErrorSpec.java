/*
 * Binds DeviceTokenResponse to the login raw resource and a client id from StringDecoder.
 */
package com.pridalia.touchbanking;

public class LoginPropertiesErrorSpec extends ApiResponse2<DeviceTokenResponse> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.login.R.raw.dma_login_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(-2, "");
    }
}
