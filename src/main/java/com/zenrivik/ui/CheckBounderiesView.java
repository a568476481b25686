package com.zenrivik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay over the camera preview that draws the frame the document must fill: white while the
 * document is searched for, green once it is in place.
 */
public class CheckBounderiesView extends View {

    private static final int STROKE_WIDTH = 6;

    private final Paint boundariesPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect guideRect = new Rect();
    private boolean show = true;
    private boolean inPlace;

    public CheckBounderiesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public CheckBounderiesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBounderiesView(Context context) {
        super(context);
        init();
    }

    private void init() {
        boundariesPaint.setStyle(Paint.Style.STROKE);
        boundariesPaint.setStrokeWidth(STROKE_WIDTH);
    }

    /**
     * @param guide The frame in this view's coordinates.
     */
    public void setGuideRect(Rect guide) {
        guideRect.set(guide);
        invalidate();
    }

    /**
     * @param show    Draw the frame at all.
     * @param inPlace Draw it green (the document is in place).
     */
    public void showBounderies(boolean show, boolean inPlace) {
        if (this.show != show || this.inPlace != inPlace) {
            this.show = show;
            this.inPlace = inPlace;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDocumentBoundaries(canvas);
    }

    protected void drawDocumentBoundaries(Canvas canvas) {
        if (!show || guideRect.isEmpty()) {
            return;
        }
        boundariesPaint.setColor(inPlace ? Color.GREEN : Color.WHITE);
        canvas.drawRect(guideRect, boundariesPaint);
    }
}
