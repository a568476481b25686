/*
 * Binds IdResponse to the downtime raw resource; getClientId always returns null.
 */
package com.pridalia.touchbanking;

public class DowntimeErrorSpec extends ApiResponse2<IdResponse> {

    @Override
    public int getRawResourceId() {
        return com.pridalia.login.R.raw.dma_downtimemessaging_errors_gen;
    }

    @Override
    public String getClientId() {
        return null;
    }
}
