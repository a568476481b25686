/*
 * Replaces each non-null bitmap, before it is shown, with a copy scaled by one uniform factor so
 * it fits within both the screen's pixel width and the view's max height. A null bitmap goes
 * straight to the superclass unchanged. The factor can exceed 1, so small images are enlarged as
 * well as large ones shrunk.
 */
package com.pridalia.marketingmessage.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AutoScalingImageView extends ImageView {

    public AutoScalingImageView(Context context) {
        super(context);
    }

    public AutoScalingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoScalingImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // A null bitmap skips the scaling and still reaches super.setImageBitmap, which clears the
        // image.
        if (bitmap != null) {
            Resources resourceId4 = this.getResources();
            int density2;
            if (Integer.parseInt("0") != 0) {
                density2 = 1;
            } else {
                // This uses the full display width, not the view's own measured width, so padding
                // and parent size are not taken into account.
                density2 = resourceId4.getDisplayMetrics().widthPixels;
            }

            float density1;
            if (Integer.parseInt("0") != 0) {
                density1 = 1.0F;
            } else {
                density1 = (float)this.getMaxHeight();
            }

            // Scale to fit both the screen width and the max height, keeping the aspect ratio.
            float width1 = Integer.parseInt("0") != 0 ? 1.0F : (float)bitmap.getWidth();
            float width = (float)density2 / width1;
            float height = density1 / (float)bitmap.getHeight();
            // Taking the smaller ratio keeps both sides in bounds: screen 1080, max height 600,
            // bitmap 540x400 gives 2.0 and 1.5, so 1.5 yields 810x600.
            float multi = Math.min(width, height);
            Matrix matrix;
            if (Integer.parseInt("0") != 0) {
                matrix = null;
            } else {
                matrix = new Matrix();
            }

            if (Integer.parseInt("0") == 0) {
                matrix.postScale(multi, multi);
            }

            Bitmap tempBmp;
            if (Integer.parseInt("0") != 0) {
                tempBmp = null;
            } else {
                // Filtering is on, so the resized copy is smoothed rather than nearest-pixel
                // sampled.
                tempBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }

            // The parameter is reassigned so that super receives the scaled copy.
            bitmap = tempBmp;
        }

        super.setImageBitmap(bitmap);
    }
}
