/*
 * Response type for InstantBalanceService.getInstantBalanceSettings; its payload is
 * InstantBalanceSettings, and it shares the errors raw resource with InstantBalanceErrorsResponse.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class InstantBalanceSettingsResponse<T> extends ApiResponse2<InstantBalanceSettings> {
    private final String className = StringDecoder.getChars(130, "");

    @Override
    public int getRawResourceId() { return com.pridalia.instantbalance.R.raw.dma_instantbalance_errors_gen; }

    @Override
    public String getClientId() {
        return R$1.toString("", 6);

    }
}
