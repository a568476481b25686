/*
 * ViewCheckController subclass that keeps the superclass handling for front and back bitmaps, with
 * both setters simply calling super. It adds setEnabledState, which writes its argument straight
 * into the inherited flipped field.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

/**
 * The ViewCheckController for Touch Banking takes bitmaps as input.
 */

public class BitmapViewCheckController extends ViewCheckController{

    @Override
    public void setFrontBitmap(Bitmap frontBitmap) {
        super.setFrontBitmap(frontBitmap);
    }

    @Override
    public void setBackBitmap(Bitmap backBitmap) {
        super.setBackBitmap(backBitmap);
    }

    public void setEnabledState(boolean flipped) {
        this.flipped = flipped;
    }
}
