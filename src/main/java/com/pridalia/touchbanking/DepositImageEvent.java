/*
 * Response handler for Bitmap results, used by DepositApi.getDepositImage. It shares raw error
 * resource dma_deposit_errors_gen and takes its client id from XorStrings.getChars(459, "").
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import com.pridalia.remotedepositcapture.R;

public class DepositImageEvent extends RestResponseHandler2<Bitmap>
{
    private final String lookupKey = XorStrings.getChars(1485, "");

    @Override
    public int getRawResourceId()
    {
        return R.raw.dma_deposit_errors_gen;
    }

    @Override
    public String getClientId()
    {
        return XorStrings.getChars(459, "");
    }
}
