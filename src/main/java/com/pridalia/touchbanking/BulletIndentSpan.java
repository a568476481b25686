package com.pridalia.touchbanking;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LineHeightSpan;

/**
 * A {@link BulletSpan} with extra space above and below
 */
public class BulletIndentSpan extends BulletSpan implements LineHeightSpan {
    private final int extraTop;
    private final int extraBottom;

    /**
     * Creates a bullet span
     * @param gapPixelWidth the width
     * @param extraTop the extra space at the top
     * @param extraBottom the extra space at the bottom
     */
    public BulletIndentSpan(int gapPixelWidth, int extraTop, int extraBottom) {
        super(gapPixelWidth);
        this.extraTop = extraTop;
        this.extraBottom = extraBottom;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        // The cast requires text to be Spanned, which holds while this span is attached to it.
        int spanStart = ((Spanned) text).getSpanStart(this);
        int spanEnd = ((Spanned) text).getSpanEnd(this);
        // Adds space only on the span's first line. ascent and top are negative, so subtracting
        // from them raises the top of the line.
        if (start == spanStart) {
            fm.ascent -= extraTop;
            fm.top -= extraTop;
        }

        // Adds space only on the span's last line by pushing descent and bottom further down.
        if (end == spanEnd) {
            fm.descent += extraBottom;
            fm.bottom += extraBottom;
        }
    }

    @Override
    public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Shifts top down by extraTop, and bottom up by extraBottom on the span's last line (where
        // chooseHeight added it), before BulletSpan draws. baseline is passed through unchanged.
        int extraBelow = end == ((Spanned) text).getSpanEnd(this) ? extraBottom : 0;
        super.drawLeadingMargin(canvas, paint, x, dir, top + extraTop, baseline, bottom - extraBelow, text, start, end, first, layout);
    }
}
