/*
 * A view that fills a triangle spanning its whole bounds, pointing right, in an 88% opaque dark
 * grey unless setColor changes it. Every constructor runs init, which creates the path and paint
 * before any drawing or color change. onLayout rebuilds the triangle from the current size, and
 * onDraw fills it.
 */
package com.pridalia.coremodule.ui.components.paginglistview.indexer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class Pin extends View {
    private Path path;
    private Paint paint;
    /**
     * Alpha 224 of 255 gives about 88% opacity over a dark grey.
     */
    private static final int defaultColor = Color.argb(224, 66, 66, 66);

    private final void init() {
        this.path = new Path();
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // Must come after the paint is created, because setColor writes straight into it.
        this.setColor(defaultColor);
    }

    public Pin(Context context) {
        super(context);
        this.init();
    }

    public Pin(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public Pin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    public void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before the first layout the path is still empty, so nothing is drawn.
        canvas.drawPath(this.path, this.paint);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The path is rebuilt only when the bounds changed, and otherwise the last triangle is
        // reused.
        if (changed) {
            // Triangle pointing right: bottom-left, middle-right, top-left
            this.path.reset();
            this.path.moveTo(0.0F, this.getHeight());
            // Integer division, so a height of 25 puts the tip at y 12.
            this.path.lineTo(this.getWidth(), this.getHeight() / 2);
            this.path.lineTo(0.0F, 0.0F);
            this.path.close();
        }

        super.onLayout(changed, left, top, right, bottom);
    }
}
