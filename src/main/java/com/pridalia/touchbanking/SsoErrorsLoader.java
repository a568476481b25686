/*
 * Response type named by SsoService; it overrides ApiResponse2 to supply a raw resource id and a
 * fixed client id string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

public class SsoErrorsLoader extends ApiResponse2<SsoPage> {
    private final String label = R$1.toString("", -75);

    @Override
    public int getRawResourceId ()
    {
        return com.pridalia.sso.R.raw.dma_sso_errors_gen;
    }

    @Override
    public String getClientId() { return R$1.toString("", 11); }
}
