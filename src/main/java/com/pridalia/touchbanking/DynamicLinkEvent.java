/*
 * Response event for AccountRepository.fetchDynamicLink, typed to AuthLinkList, which returns the
 * user-management errors raw resource and a fixed client id.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class DynamicLinkEvent<T> extends ApiResponse2<AuthLinkList> {
    private final String className = R$1.toString(")*)$9#:\0 4<::2", -24);

    @Override
    public int getRawResourceId() {
        return com.pridalia.odeum.R.raw.dma_usermanagement_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("wt{vouhRnz.(,$", 54);
    }
}
