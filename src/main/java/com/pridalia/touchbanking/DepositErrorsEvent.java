/*
 * Response handler for PagedResponse results. It reads its error definitions from raw resource
 * dma_deposit_errors_gen and its client id from XorStrings.getChars(4, "").
 */
package com.pridalia.touchbanking;

import com.pridalia.remotedepositcapture.R;

public class DepositErrorsEvent extends RestResponseHandler2<PagedResponse> {
    private final String lookupKey = XorStrings.getChars(6, "");

    @Override
    public int getRawResourceId() {
        return R.raw.dma_deposit_errors_gen;
    }

    @Override
    public String getClientId() {
        return XorStrings.getChars(4, "");
    }
}
