/*
 * Image view whose measured height follows its drawable's aspect ratio at the width the parent
 * offers; without a drawable it measures as a plain ImageView.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class FitImageView extends ImageView {

    // Keeps the drawable's aspect ratio for the measured width.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getDrawable() != null) {
            // Only the size part of the width spec is used; its mode is ignored, and the height
            // spec is not read at all.
            int size = View.MeasureSpec.getSize(widthMeasureSpec);
            int parseInt = Integer.parseInt("0");
            FitImageView target = null;
            int height = 1;
            int step;
            String str;
            FitImageView fitImageView;
            int width;
            if (parseInt != 0) {
                step = 10;
                str = "0";
                fitImageView = null;
                width = 1;
            } else {
                step = 12;
                width = size;
                str = "21";
                fitImageView = this;
            }
            int step2;
            if (step != 0) {
                // Multiplying before dividing keeps precision: width 1080 with a 540x300 drawable
                // gives 1080 * 300 = 324000, then 324000 / 540 = 600. The drawable must report a
                // positive intrinsic width for the division below.
                size *= fitImageView.getDrawable().getIntrinsicHeight();
                step2 = 0;
                str = "0";
            } else {
                step2 = step + 7;
            }
            int intrinsicWidth;
            if (Integer.parseInt(str) != 0) {
                step2 += 6;
                intrinsicWidth = 1;
            } else {
                intrinsicWidth = getDrawable().getIntrinsicWidth();
                step2 += 14;
            }
            if (step2 != 0) {
                height = size / intrinsicWidth;
                target = this;
            }
            // height starts at 1, but step2 is nonzero on this path, so the computed height is the
            // one set.
            target.setMeasuredDimension(width, height);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The three constructors mirror ImageView's, for creation from code and for inflation from XML
     * with or without a default style.
     */
    public FitImageView(Context context) {
        super(context);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
