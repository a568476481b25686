package com.zenrivik.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

/**
 * <h1>CreditCardBoundariesView</h1>
 * <p>
 * View that paint credit card boundaries
 * </p>
 */
public class CreditCardBoundariesView extends CheckBounderiesView {
    /**
     * The Color for the guide stroke.
     */
    private int guideColor = Color.GREEN;


    /**
     * Paint for guide overlay
     */
    private final Paint mGuidePaint;
    /**
     * The M rotation flip.
     */
    private int mRotationFlip;

    /**
     * Edge flags are filled by updatedEdges(). infoAvailable turns true on the first update.
     */
    public boolean infoAvailable, leftEdge, topEdge, rightEdge, bottomEdge, complete;

    /**
     * The M scale.
     */
    private float mScale = 1.0f;

    /**
     * Size of the strip/Check guide line
     **/
    private static final int GUIDE_STROKE_WIDTH = 15;

    /**
     * Whether to use boundaries like the regular detection
     */
    private final boolean useRegularBoundaries = true;

    public CreditCardBoundariesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CreditCardBoundariesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public CreditCardBoundariesView(Context context) {
        super(context);
        mGuidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Get number of visible edges.
     *
     * @return the int, number of visible edges
     */
    int numVisibleEdges() {
        // Gives 0 to 4, one for each edge flag that is set.
        return (topEdge ? 1 : 0) +
                (bottomEdge ? 1 : 0) +
                (leftEdge ? 1 : 0) +
                (rightEdge ? 1 : 0);
    }

    /**
     * Draw document boundaries, shown once all four edges are visible
     *
     * @param canvas the canvas
     */
    @Override
    protected void drawDocumentBoundaries(Canvas canvas) {
        int visibleEdges = numVisibleEdges();

        // Boundaries are shown only when all four edges are visible. Any fewer hides them.
        showBounderies(visibleEdges == 4, true);

        super.drawDocumentBoundaries(canvas);
    }

    /**
     * Guide stroke rect rect.
     *
     * @param startX the start x
     * @param startY the start y
     * @param endX   the end x
     * @param endY   the end y
     * @return the rect
     */
    private Rect guideStrokeRect(int startX, int startY, int endX, int endY) {
        // GUIDE_STROKE_WIDTH / 2 is integer division, giving 7, so at scale 1.0 the slack is 7 px.
        int slack = (int) (mScale * (GUIDE_STROKE_WIDTH / 2));

        Rect stripGuide = new Rect();
        // min/max let the two points come in either order. For (10,20) to (5,40) the result is
        // left -2, right 17, top 13, bottom 47.
        stripGuide.left = Math.min(startX, endX) - slack;
        stripGuide.right = Math.max(startX, endX) + slack;
        stripGuide.top = Math.min(startY, endY) - slack;
        stripGuide.bottom = Math.max(startY, endY) + slack;
        return stripGuide;
    }

    /**
     * Sets edges from a bounding box update.
     *
     * @param edges the document edges
     */
    public void updatedEdges(boolean edges[]) {
        this.infoAvailable = true;
        // Expects at least four entries, in the order left, top, right, bottom. A shorter array
        // throws ArrayIndexOutOfBoundsException.
        this.leftEdge = edges[0];
        this.topEdge = edges[1];
        this.rightEdge = edges[2];
        this.bottomEdge = edges[3];
    }
}
