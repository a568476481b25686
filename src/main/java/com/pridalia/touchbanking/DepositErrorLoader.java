/*
 * Configures the generic ApiResponse2 superclass for DepositResponse by supplying the raw resource
 * dma_deposit_errors_gen and a client id string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class DepositErrorLoader extends ApiResponse2<DepositResponse> {
    private final String resourceKey = R$1.toString("", 64);

    @Override
    public int getRawResourceId() {
        return com.pridalia.remotedepositcapture.R.raw.dma_deposit_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(-17, "");
    }
}
