/*
 * Response handler for SsoResponse that reports raw resource id 0 and a client id built by R$1.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class ResponseTypeDescriptor extends RestResponseHandler2<SsoResponse> {

    @Override
    public int getRawResourceId() {
        return 0;
    }

    @Override
    public String getClientId() {
        return R$1.toString("Bcs[ZE_cfka", 1829);
    }
}
