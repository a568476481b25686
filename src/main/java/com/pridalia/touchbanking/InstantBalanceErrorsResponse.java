/*
 * Response type for InstantBalanceService.getInstantBalances, with a list of AccountDisplayInfo as
 * payload and the instant balance errors raw resource.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;

public  class InstantBalanceErrorsResponse<T> extends ApiResponse2<ArrayList<AccountDisplayInfo>> {
    private final String className = StringDecoder.getChars(36, "");

    @Override
    public int getRawResourceId() { return com.pridalia.instantbalance.R.raw.dma_instantbalance_errors_gen; }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(2537, "");

    }
}
