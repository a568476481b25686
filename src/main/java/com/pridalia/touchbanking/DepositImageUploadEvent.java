/*
 * Response handler for ImageInfo results of DepositApi.uploadDepositImage. It reads errors from
 * dma_deposit_errors_gen and takes its client id from R$1.toString("", 665).
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.pridalia.remotedepositcapture.R;

public class DepositImageUploadEvent extends RestResponseHandler2<ImageInfo>
{
    private final String lookupKey = R$1.toString("", 97);

    @Override
    public int getRawResourceId() { return R.raw.dma_deposit_errors_gen; }

    @Override
    public String getClientId() {
        return R$1.toString("", 665);
    }
}
