/*
 * Binds Bitmap to the same login raw resource as AbrLoginErrorSpec, with its own StringDecoder
 * client id.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;

public class BitmapErrorSpec extends ApiResponse2<Bitmap> {

        @Override
        public int getRawResourceId() {
            return com.pridalia.login.R.raw.dma_login_errors_gen;
        }

        @Override
        public String getClientId() {
            return StringDecoder.getChars(4, "");
        }

}
