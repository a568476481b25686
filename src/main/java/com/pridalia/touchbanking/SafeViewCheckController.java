/*
 * ViewCheckController whose front and back bitmap setters call the superclass but swallow
 * ResponseException7. Any other exception from the superclass still reaches the caller, and every
 * other inherited behaviour is unchanged.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;

/**
 * ViewCheckController that ignores ResponseException7 while setting bitmaps.
 */
public class SafeViewCheckController extends ViewCheckController {

    @Override
    public void setFrontBitmap(Bitmap bitmap) {
        try {
            super.setFrontBitmap(bitmap);
        } catch (ResponseException7 e) {
            // Intentionally left blank.
        }
    }

    @Override
    public void setBackBitmap(Bitmap bitmap) {
        try {
            super.setBackBitmap(bitmap);
        } catch (ResponseException7 e) {
            // Intentionally left blank.
        }
    }
}
