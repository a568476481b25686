/*
 * Delivers Bitmap results from the image APIs, pointing at the shared raw resource
 * dma_shared_errors_gen and a fixed client id.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

public class ImageResponseEvent extends RestResponseHandler2<Bitmap> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.marketingmessage.R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getClientId() {
        return StringDecoder.getChars(1813, "");
    }
}
