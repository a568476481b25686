/*
 * Response handler typed for LinkResponse that supplies the shared raw error resource and a client
 * identifier to its base class.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.creditscore.R;

public class ErrorResponse3 extends RestResponseHandler2<LinkResponse>
{
    private final String errorKey = R$1.toString("", 6);

    @Override
    public int getRawResourceId() {
        return R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getClientId() {
        return R$1.toString("", -29);
    }
}
