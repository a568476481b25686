package com.pridalia.touchbanking;

import android.graphics.Bitmap;

public class ImageResponseEvent extends RestResponseHandler<Bitmap> {
    @Override
    public int getRawResourceId() {
        return com.pridalia.marketingmessage.R.raw.dma_shared_errors_gen;
    }

    @Override
    public String getErrorDomain() {
        return StringDecoder.getChars(1813, "");
    }
}
