/*
 * A plain View that hands its drawing to a pluggable painter: setPainter stores an
 * ICustomCanvasPainter, and each onDraw passes the canvas to it.
 */
package com.zenrivik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public class CustomCanvasView extends View {

    private ICustomCanvasPainter mPainter;

    public CustomCanvasView(Context context) {
        super(context);
    }

    public CustomCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomCanvasView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setPainter(ICustomCanvasPainter painter) {
        mPainter = painter;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no painter set, nothing is drawn; setPainter does not call invalidate, so a new
        // painter shows only on the next redraw.
        if (mPainter != null) {
            mPainter.drawOnCanvas(canvas);
        }
    }

    public interface ICustomCanvasPainter {
        void drawOnCanvas(Canvas canvas);
    }
}
