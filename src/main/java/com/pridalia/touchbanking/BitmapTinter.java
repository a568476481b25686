/*
 * Builds a new ARGB bitmap the size of the second image. The first image is drawn tinted by the
 * color n, then the second image is drawn over it without a filter.
 */
package com.pridalia.touchbanking;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

public class BitmapTinter {
    public static Bitmap tint(final Bitmap bitmap, final int n, final Bitmap bitmap2) {
        final Bitmap bitmap3 = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap3);
        final Paint paint = new Paint();
        // Each RGB channel is multiplied by n's channel divided by 255, and nothing is added. For
        // example, n = 0xFF0000 keeps red and zeroes green and blue.
        final LightingColorFilter colorFilter = new LightingColorFilter(n, 0);
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.drawBitmap(bitmap2, 0.0f, 0.0f, null);
        return bitmap3;
    }
}
