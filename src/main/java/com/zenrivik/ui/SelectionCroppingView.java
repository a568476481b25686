/*
 * Overlays a four-corner crop selection on an image. Four corner handles and four edge-midpoint
 * handles are child ImageViews that the user drags. dispatchDraw joins the corner centres with
 * lines and, while a corner is dragged, draws a circular magnifier of the supplied bitmap around
 * that corner. Callers place corners with setPoints in bounds-relative centre coordinates and read
 * them back with getPoints or getPointsInsideBounds. When a drag ends, the corners are clamped
 * into the bounds, getPoints reorders them, isConvex checks the shape and may move the handles,
 * and the colours and listener are updated. The touch listeners and dispatchDraw share isZooming,
 * zoomPosition and movingView.
 */
package com.zenrivik.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenrivik.R;
import com.zenrivik.util.UserInterfaceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handle positions are stored as each ImageView's top-left X and Y. A handle's centre is that
 * position plus pointerRadius, and most conversions below add or subtract it.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SelectionCroppingView extends FrameLayout implements View.OnTouchListener {

	/**
	 * Notified when a drag starts and after each validity update; set to null when a child is
	 * detached.
	 */
	private ISelectionListener selectionListener;
	
	/**
	 * Corner handles; setPointsCoordinates puts map keys 0 to 3 on pointer1 to pointer4 in that
	 * order.
	 */
	private ImageView pointer1;
	private ImageView pointer2;
	private ImageView pointer3;
	private ImageView pointer4;
	
	/**
	 * Edge handles named after the two corners they sit between; drawSelectionOnBasicCanvas
	 * recentres them on every draw, and dragging one moves both of its corners.
	 */
	private ImageView midPointer12;
	private ImageView midPointer13;
	private ImageView midPointer24;
	private ImageView midPointer34;
	private Paint rectPaint;
    private Paint movingPointerPaint = new Paint();

	/**
	 * Half the handle size in pixels, stored as a float but set from integer division; it stays 0
	 * until pointer1 has been measured.
	 */
	private float pointerRadius;

	/**
	 * True while a corner is pressed or dragged; dispatchDraw draws the magnifier only while it is
	 * set.
	 */
	private boolean isZooming = false;

    private Paint magnifierPaint = new Paint();
    private Path magnifierPath = new Path();
    private Drawable magnifierCircleDrawable;
    private Drawable invalidPointerDrawable;
    private Drawable validPointerDrawable;

    /**
     * Result of the last convexity check; it picks the handle drawables and the line colour.
     */
    private boolean isValidRect = true;
    private boolean isPointsAlreadySet = false;

	/**
	 * Handle currently or last dragged; it is read only while zooming, to mark that handle in the
	 * magnifier.
	 */
	private View movingView = null;

    private SelectionCroppingView selectionCroppingView;
	
    /**
     * Bounds for handle centres in view coordinates; movePointInsideBoundaries keeps each centre
     * in [minX, maxX] by [minY, maxY].
     */
    private float minX,minY,maxX, maxY;

    /**
     * Bitmap shown in the magnifier, owned by this view: it is recycled when replaced and when a
     * child is detached.
     */
    private Bitmap magnifierBitmap;
    private BitmapShader magnifierShader;
    private int magnifierRadius;
    private int magnifierDistance;
    /**
     * Zoom factor parsed from a string resource; handle centres are scaled about zoomPosition by
     * this factor to line up with the magnified image.
     */
    private float magnifierScale;
    private Matrix magnifierMatrix;
    /**
     * Centre of the dragged corner in view coordinates, used as the pivot of the magnifier
     * scaling.
     */
    private PointF zoomPosition;

    // ratio of the plain to the extra pointer circle size, used to size
    // the moving-pointer marker drawn in the magnifier
    private final float pointerDrawRatio =
            getResources().getDimension(R.dimen.cropping_selection_circle_size)
            / getResources().getDimension(R.dimen.cropping_selection_circle_extra_size);

	/**
	 * Every constructor keeps the context for building handles and then runs init, so the handle
	 * set exists whichever way the view is inflated.
	 */
	public SelectionCroppingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
        this.context = context;
        init();
	}

	public SelectionCroppingView(Context context, AttributeSet attrs) {
		super(context, attrs);
        this.context = context;
        init();
	}

	public SelectionCroppingView(Context context) {
		super(context);
        this.context = context;
        init();
	}

    // magnifier is shown on the left side of the view, otherwise on the right side
    private boolean magnifierLocatedLeft = true;
    // magnifier is shown on the top of the view, otherwise on the bottom side
    private boolean magnifierLocatedTop = true;

    @Override
	protected void attachViewToParent(View child, int index, ViewGroup.LayoutParams params) {
		super.attachViewToParent(child, index, params);
	}

	/**
	 * Runs when a child view is detached from this layout; it frees the magnifier bitmap and drops
	 * the listener before delegating.
	 */
	@Override
	protected void detachViewFromParent(View child) {
        if (magnifierBitmap != null) {
			if(!magnifierBitmap.isRecycled())
				magnifierBitmap.recycle();
			magnifierBitmap = null;
		}
		selectionListener = null;
		super.detachViewFromParent(child);
	}
	
	public void setSelectionListener(ISelectionListener selectionListener){
		this.selectionListener=selectionListener;
	}
	
	/**
	 * Returns the corner centres relative to the bounds origin, in pointer1 to pointer4 order and
	 * without reordering; this undoes the offset setPoints applies. Example: with minX 20 and
	 * pointerRadius 16, a handle at X 54 gives x 50.
	 */
	public List<PointF> getPointsInsideBounds(){
        List<PointF> result = new ArrayList<PointF>();
		result.add(new PointF(pointer1.getX() + pointerRadius-minX, pointer1.getY() + pointerRadius-minY));
		result.add(new PointF(pointer2.getX() + pointerRadius-minX, pointer2.getY() + pointerRadius-minY));
		result.add(new PointF(pointer3.getX() + pointerRadius-minX, pointer3.getY() + pointerRadius-minY));
		result.add(new PointF(pointer4.getX() + pointerRadius-minX, pointer4.getY() + pointerRadius-minY));
		
		return result;
	}

    /**
     * Unlike getPointsInsideBounds, these are the handles' top-left positions in view coordinates,
     * passed through getOrderedPoints so key order follows the geometry rather than which handle
     * holds each point.
     */
    public Map<Integer, PointF> getPoints(){
        List<PointF> result = new ArrayList<PointF>();
        result.add(new PointF(pointer1.getX(), pointer1.getY()));
        result.add(new PointF(pointer2.getX(), pointer2.getY()));
        result.add(new PointF(pointer3.getX(), pointer3.getY()));
        result.add(new PointF(pointer4.getX(), pointer4.getY()));

        Map<Integer, PointF> correctedPoints = getOrderedPoints(result);

        return correctedPoints;
    }

    /// Orders the points clockwise around their center.
    /// Index 0 gets the point nearest to (0,0); the others follow from it.
    public Map<Integer, PointF> getOrderedPoints(List<PointF> points){
        PointF centerPtf = new PointF();
        int resultSize = points.size();
        // getting the center of gravity of the cropping rectangle
        for(PointF pIn : points){
            centerPtf.x += pIn.x / resultSize;
            centerPtf.y += pIn.y / resultSize;
        }

        PointF  pointsOrderedF[] = points.toArray(new PointF[resultSize]);
        // The array is reordered in place around the centroid; the code below reads only the
        // cyclic order it leaves, rotating it to start at the point nearest the origin.
        UserInterfaceUtils.sortPointsClockwise(pointsOrderedF, centerPtf);

        /*  but we now have to set the index 0 to the nearest point */
        double  maxDist = Double.MAX_VALUE;
        PointF  firstPoint;
        int     indexMax = -1;
        for(int c=0;c<pointsOrderedF.length;c++){
            firstPoint = pointsOrderedF[c];
            // Distance from (0,0); because the test is strict, on a tie the earlier index wins.
            double dist = Math.sqrt(Math.pow(firstPoint.x,2)+Math.pow(firstPoint.y,2));
            if(dist < maxDist){
                maxDist = dist;
                indexMax = c;
            }
            // getting the center of gravity of the cropping rectangle
            centerPtf.x += firstPoint.x / resultSize;
            centerPtf.y += firstPoint.y / resultSize;
        }

        // Keys 1 and 2 are the neighbours of key 0 and key 3 is its opposite corner. Example: for
        // a sorted array A, B, C, D with C nearest the origin, 0 gets C, 1 gets D, 2 gets B and 3
        // gets A. The modulo 4 expects exactly four points.
        Map <Integer, PointF> correctedPoints = new HashMap<Integer, PointF>();
        correctedPoints.put(0, pointsOrderedF[indexMax]);
        correctedPoints.put(1, pointsOrderedF[(indexMax+1)%4]);
        correctedPoints.put(2, pointsOrderedF[(indexMax+3)%4]);
        correctedPoints.put(3, pointsOrderedF[(indexMax+2)%4]);

        return correctedPoints;
    }

    /**
     * Reads keys 0, 1, 3, 2 as a ring around the quadrilateral and checks that the turn at every
     * vertex has the same sign. When it does, it also moves the handles to these points through
     * correctThePointsOrder, so a passing check repositions the selection.
     */
    public boolean isConvex(Map<Integer, PointF> p) {
        PointF[] polygon = new PointF[p.size()];

        // Fewer than four entries is never accepted as a valid selection.
        if (polygon.length < 4)
            return false;

        // Keys 2 and 3 are swapped because key 3 is diagonal to key 0; walking 0, 1, 3, 2 goes
        // along the edges instead of across a diagonal.
        polygon[0] = p.get(0);
        polygon[1] = p.get(1);
        polygon[2] = p.get(3);
        polygon[3] = p.get(2);

        int length=polygon.length;
        boolean flag = false;
        for (int i = 0; i < length; i++) {
            // Cross product of the vectors from the middle vertex to its two neighbours. Example:
            // for the square 0 (0,0), 1 (10,0), 3 (10,10), 2 (0,10), the first triple gives 0*0 -
            // 10*(-10) = 100 and each other triple also gives 100; crossing two corners flips some
            // signs. A zero product is grouped with the negative ones.
            double crossProduct = ((double) (polygon[(i + 2) % length].x - polygon[(i + 1) % length].x))
                    * (polygon[(i + 0) % length].y - polygon[(i + 1) % length].y)
                    - ((double) (polygon[(i + 2) % length].y - polygon[(i + 1) % length].y))
                    * (polygon[(i + 0) % length].x - polygon[(i + 1) % length].x);
            if (i == 0) {
                flag = crossProduct > 0;
            } else {
                if (flag != (crossProduct > 0)) {
                    return false;
                }
            }
        }

        // Reached only when all four signs agree.
        correctThePointsOrder(p);
        return true;
    }

    /**
     * Places the handles at points already in top-left view coordinates, as getPoints returns
     * them, so unlike setPoints it adds no bounds or radius offset. It neither recolours nor
     * notifies the listener, which keeps it from re-entering isConvex through
     * updateSelectionColorAndListener.
     */
    private void correctThePointsOrder(Map <Integer, PointF> p) {
        // Takes the radius from pointer1's width if the posted measurement has not run yet; before
        // layout that width is 0 and the radius stays 0.
        if(pointerRadius == 0) {
            pointerRadius = pointer1.getWidth()/2;
        }

        // A null map hides every handle instead of moving them.
        if(p==null) {
            hidePoints();
            return;
        }
        showPoints();
        // A map of any other size leaves the handles visible at their old positions.
        if(p.size()==4){
            Object keys[] = p.keySet().toArray();
            for(int c=0;c<keys.length;c++){
                movePointInsideBoundaries(p.get(keys[c]));
            }

            setPointsCoordinates(p);

            isPointsAlreadySet = true;
            invalidate();
        }

    }

    /**
     * Takes four corner centres relative to the bounds origin, turns each into a clamped handle
     * top-left in view coordinates, places the handles and re-runs validation. The caller's PointF
     * objects are changed in place. Example: with minX 20 and pointerRadius 16, x 50 becomes 50 +
     * 20 - 16 = 54.
     */
    public void setPoints(Map <Integer, PointF> p) {
        if(pointerRadius == 0) {
            pointerRadius = pointer1.getWidth()/2;
        }
        if(p==null) {
            hidePoints();
            return;
        }
        showPoints();
        if(p.size()==4){
            Object keys[] = p.keySet().toArray();
            for(int c=0;c<keys.length;c++){
                PointF point = p.get(keys[c]);
                point.x += minX;
                point.y += minY;
                point.x -= pointerRadius;
                point.y -= pointerRadius;
                movePointInsideBoundaries(point);
            }

            setPointsCoordinates(p);
            // Validation reorders the corners and, if the shape is convex, moves the handles again
            // to the reordered positions.
            updateSelectionColorAndListener();

            isPointsAlreadySet = true;
            invalidate();
        }
    }

    /**
     * Clamps a handle top-left so that its centre stays within the bounds. Example: with minX 0,
     * maxX 500 and pointerRadius 16, x -40 becomes -16 and x 490 becomes 484, giving centres 0 and
     * 500.
     */
    private  void  movePointInsideBoundaries(PointF point) {
        point.x = Math.min(Math.max(point.x, minX-pointerRadius),maxX-pointerRadius);
        point.y = Math.min(Math.max(point.y, minY-pointerRadius),maxY-pointerRadius);
    }

    private void hidePoints() {
        pointer1.setVisibility(GONE);
        pointer2.setVisibility(GONE);
        pointer3.setVisibility(GONE);
        pointer4.setVisibility(GONE);

        midPointer12.setVisibility(GONE);
        midPointer13.setVisibility(GONE);
        midPointer24.setVisibility(GONE);
        midPointer34.setVisibility(GONE);

    }

    private void showPoints() {
        pointer1.setVisibility(VISIBLE);
        pointer2.setVisibility(VISIBLE);
        pointer3.setVisibility(VISIBLE);
        pointer4.setVisibility(VISIBLE);

        midPointer12.setVisibility(VISIBLE);
        midPointer13.setVisibility(VISIBLE);
        midPointer24.setVisibility(VISIBLE);
        midPointer34.setVisibility(VISIBLE);
    }

    private void setPointsCoordinates(Map <Integer, PointF> p) {


        pointer1.setX(p.get(0).x);
        pointer1.setY(p.get(0).y);
        pointer2.setX(p.get(1).x);
        pointer2.setY(p.get(1).y);

        // Averaging two top-left positions gives the top-left that centres an equally sized
        // midpoint handle on the edge between those corners.
        midPointer12.setX((p.get(0).x+p.get(1).x)/2);
        midPointer12.setY((p.get(0).y+p.get(1).y)/2);

        pointer3.setX(p.get(2).x);
        pointer3.setY(p.get(2).y);

        midPointer13.setX((p.get(0).x+p.get(2).x)/2);
        midPointer13.setY((p.get(0).y+p.get(2).y)/2);

        pointer4.setX(p.get(3).x);
        pointer4.setY(p.get(3).y);

        midPointer24.setX((p.get(1).x+p.get(3).x)/2);
        midPointer24.setY((p.get(1).y+p.get(3).y)/2);

        midPointer34.setX((p.get(2).x+p.get(3).x)/2);
        midPointer34.setY((p.get(2).y+p.get(3).y)/2);
    }

    /**
     * Draws a handle drawable at its unscaled size, 2 × pointerRadius, centred on an already
     * magnified point; in the magnifier only positions are scaled, not handle sizes.
     */
    private void drawPointerOnMagnifierCanvas(Canvas canvas, PointF pointF) {
        int l = (int) (pointF.x - pointerRadius);
        int t = (int) (pointF.y - pointerRadius);
        int r = (int) (pointF.x + pointerRadius);
        int b = (int) (pointF.y + pointerRadius);

        Drawable pointerDrawable = isValidRect ? validPointerDrawable : invalidPointerDrawable;
        pointerDrawable.setBounds(l, t, r, b);
        pointerDrawable.draw(canvas);
    }

    private void drawPointerOnMagnifierCanvas(Canvas canvas, PointF pointF, boolean showMoving) {
        drawPointerOnMagnifierCanvas(canvas, pointF);
        if (showMoving) {
            // Marks the dragged corner with a filled dot of radius 0.8 × pointerDrawRatio ×
            // pointerRadius. Example: radius 16 and ratio 0.5 give 6.4 pixels.
            canvas.drawCircle(pointF.x, pointF.y, pointerRadius * pointerDrawRatio * 0.8f, movingPointerPaint);
        }
    }

    private PointF getCenterPointFromImage(ImageView imageView) {
        float midX = imageView.getX() + imageView.getWidth()/2;
        float midY = imageView.getY() + imageView.getHeight()/2;
        return new PointF(midX,midY);
    }

    /**
     * Maps a handle centre into magnified space by scaling its offset from the pivot, the same
     * transform magnifierMatrix applies to the bitmap. Example: pivot (100,100), centre (110,100)
     * and scale 2 give (120,100).
     */
    private PointF getCenterPointFromImage(ImageView imageView, float scale, PointF pivot) {
        float x = pivot.x - (pivot.x - (imageView.getX() + imageView.getWidth()/2))*scale;
        float y = pivot.y - scale*(pivot.y - (imageView.getY() + imageView.getHeight() / 2));
        return new PointF(x, y);
    }

    /**
     * Called with the canvas already translated and clipped to the magnifier circle, so everything
     * here is placed in scaled view coordinates around zoomPosition.
     */
    protected void drawSelectionOnMagnifierCanvas(Canvas canvas) {

        PointF p1 = getCenterPointFromImage(pointer1, magnifierScale, zoomPosition);
        PointF p2 = getCenterPointFromImage(pointer2, magnifierScale, zoomPosition);
        PointF p3 = getCenterPointFromImage(pointer3, magnifierScale, zoomPosition);
        PointF p4 = getCenterPointFromImage(pointer4, magnifierScale, zoomPosition);


        // Only the dragged corner gets the moving marker; midpoint handles are drawn without it.
        drawPointerOnMagnifierCanvas(canvas, p1, movingView == pointer1);
        drawPointerOnMagnifierCanvas(canvas, p2, movingView == pointer2);
        drawPointerOnMagnifierCanvas(canvas, p3, movingView == pointer3);
        drawPointerOnMagnifierCanvas(canvas, p4, movingView == pointer4);

        drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer13, magnifierScale, zoomPosition));
        drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer24, magnifierScale, zoomPosition));
        drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer34, magnifierScale, zoomPosition));
        drawPointerOnMagnifierCanvas(canvas, getCenterPointFromImage(midPointer12, magnifierScale, zoomPosition));

        // Edges follow the ring 1-3, 1-2, 2-4, 3-4, so no diagonal is drawn.
        canvas.drawLine(p1.x, p1.y, p3.x, p3.y, rectPaint);
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, rectPaint);
        canvas.drawLine(p2.x, p2.y, p4.x, p4.y, rectPaint);
        canvas.drawLine(p3.x, p3.y, p4.x, p4.y, rectPaint);
    }

    /**
     * Draws the outline between the corner centres over the children, then recentres the midpoint
     * handles on the corners' current positions. Corner drags move the midpoint handles only
     * through this draw pass.
     */
    protected void drawSelectionOnBasicCanvas(Canvas canvas) {

        PointF p1 = getCenterPointFromImage(pointer1);
        PointF p2 = getCenterPointFromImage(pointer2);
        PointF p3 = getCenterPointFromImage(pointer3);
        PointF p4 = getCenterPointFromImage(pointer4);

        canvas.drawLine(p1.x, p1.y, p3.x, p3.y, rectPaint);
        canvas.drawLine(p1.x, p1.y, p2.x, p2.y, rectPaint);
        canvas.drawLine(p2.x, p2.y, p4.x, p4.y, rectPaint);
        canvas.drawLine(p3.x, p3.y, p4.x, p4.y, rectPaint);

        midPointer13.setX((pointer3.getX()+pointer1.getX())/2);
        midPointer13.setY((pointer3.getY()+pointer1.getY())/2);

        midPointer24.setX((pointer4.getX()+pointer2.getX())/2);
        midPointer24.setY((pointer4.getY()+pointer2.getY())/2);

        midPointer34.setX((pointer4.getX()+pointer3.getX())/2);
        midPointer34.setY((pointer4.getY()+pointer3.getY())/2);

        midPointer12.setX((pointer2.getX()+pointer1.getX())/2);
        midPointer12.setY((pointer2.getY()+pointer1.getY())/2);
    }

    @Override
	protected void dispatchDraw(Canvas canvas) {
		// Children draw first so that the outline and the magnifier appear above the handles.
		super.dispatchDraw(canvas);
		canvas.translate(0,0);
        drawSelectionOnBasicCanvas(canvas);
		// The magnifier needs both a bitmap from setBitmap and an active corner press or drag.
		if (isZooming && magnifierBitmap != null && magnifierShader != null) {

            magnifierMatrix.reset();
			// Scaling the shader about zoomPosition enlarges the bitmap around the dragged corner.
			// Before scaling, bitmap pixel (x, y) is sampled at view (x, y), so the bitmap is
			// taken to share the view's coordinates.
			magnifierMatrix.postScale(magnifierScale, magnifierScale, zoomPosition.x , zoomPosition.y );

            magnifierPaint.getShader().setLocalMatrix(magnifierMatrix);
            float viewWidth = getWidth();
            // past the high threshold the magnifier moves to the right side
            if (magnifierLocatedLeft && zoomPosition.x > viewWidth*(2f/3)) {
                magnifierLocatedLeft = false;
            // below the low threshold the magnifier moves back to the left side
            } else if (!magnifierLocatedLeft && zoomPosition.x < viewWidth*(1f/3)) {
                magnifierLocatedLeft = true;
            }
            // The one-third and two-thirds thresholds leave a dead zone, so the magnifier does not
            // flip sides while the finger hovers near the middle. Example: width 900 moves it
            // right past x 600 and back left only below x 300. The offset puts the circle's centre
            // magnifierRadius from the chosen edge; with x 700 and radius 100 on the right,
            // offsetX is 100 and the centre lands at 800.
            float offsetX = magnifierLocatedLeft ? (-zoomPosition.x + magnifierRadius)
                    : viewWidth - zoomPosition.x - magnifierRadius;

            float viewHeight = getHeight();
            // Vertically the magnifier goes to the side away from the finger. A touch in the top
            // third sends it to the bottom, and one in the bottom third brings it back to the top.
            if (magnifierLocatedTop && zoomPosition.y < viewHeight*(1f/3)) {
                magnifierLocatedTop = false;
            } else if (!magnifierLocatedTop && zoomPosition.y > viewHeight*(2f/3)) {
                magnifierLocatedTop = true;
            }
            float offsetY = magnifierLocatedTop ? (- zoomPosition.y + magnifierRadius)
                    : (viewHeight - zoomPosition.y - magnifierRadius);

            // This translate, and the clip below, stay in effect for the rest of this canvas pass.
            // Content drawn at zoom coordinates after it appears inside the magnifier circle.
            canvas.translate(offsetX, offsetY);

            canvas.drawCircle(zoomPosition.x, zoomPosition.y, magnifierRadius, magnifierPaint);


            magnifierPath.reset();
            magnifierPath.addCircle(zoomPosition.x, zoomPosition.y,
                    magnifierRadius, Path.Direction.CCW);
            // Clipping to the circle keeps the magnified outline and handles from spilling outside
            // the magnifier.
            canvas.clipPath(magnifierPath, Region.Op.INTERSECT);

            drawSelectionOnMagnifierCanvas(canvas);

            int l = (int) (zoomPosition.x - magnifierRadius);
            int t = (int) (zoomPosition.y - magnifierRadius);
            int r = (int) (zoomPosition.x + magnifierRadius);
            int b = (int) (zoomPosition.y + magnifierRadius);

            // The frame drawable is drawn last, over the magnified content, filling the circle's
            // bounding square.
            magnifierCircleDrawable.setBounds(l, t, r, b);
            magnifierCircleDrawable.draw(canvas);
		}
	}
	
	/**
	 * Builds a handle with the default pointer image at the given position minus 16 pixels on each
	 * axis, wired to the corner drag listener; midpoint handles replace that listener afterwards.
	 */
	private ImageView getImageView(int rawX, int rawY){
        ImageView newView = new ImageView(context);

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        newView.setLayoutParams(params);
        newView.setImageResource(R.drawable.cropping_pointer);
        newView.setX(rawX - 16);
        newView.setY(rawY - 16);
        newView.setOnTouchListener(new TouchListenerImpl());

        return newView;
	}

	/**
	 * Callbacks fired from the handle touch listeners and from validation.
	 */
	public interface ISelectionListener {
        /**
         * Invoke when cropping highlight rectangle was changed.
         */
		public abstract void onSelectionChanged();

        /**
         * Invoke when users start cropping selection
         * or start moving point.
         */
        public abstract void onSelectionStarted();
	}

    protected Context context;

    /**
     * Runs from every constructor, before layout, so getWidth and getHeight are still 0. Every
     * handle therefore starts at (-16, -16), and setBoundaries() leaves empty bounds until it is
     * called again after layout.
     */
    private void init() {
        this.setDrawingCacheEnabled(false);
        selectionCroppingView = this;

        pointer1 = getImageView(0, 0);
        // Posted so that the radius is read after pointer1 has been laid out and has a real
        // height.
        pointer1.post(new Runnable() {
            @Override
            public void run() {
                pointerRadius = pointer1.getHeight()/2;
            }

        });

        pointer2 = getImageView(getWidth(), 0);
        pointer3 = getImageView(0, getHeight());
        pointer4 = getImageView(getWidth(), getHeight());

        midPointer13 = getImageView(0, getHeight()/2);
        midPointer13.setOnTouchListener(new MidPointTouchListenerImpl(pointer1, pointer3));

        midPointer12 = getImageView(0, getWidth()/2);
        midPointer12.setOnTouchListener(new MidPointTouchListenerImpl(pointer1, pointer2));

        midPointer34 = getImageView(0, getHeight()/2);
        midPointer34.setOnTouchListener(new MidPointTouchListenerImpl(pointer3, pointer4));

        midPointer24 = getImageView(0, getHeight()/2);
        midPointer24.setOnTouchListener(new MidPointTouchListenerImpl(pointer2, pointer4));

        // Children added later draw above earlier ones and get overlapping touches first, so this
        // order puts pointer3 and pointer4 above the midpoint handles.
        addView(pointer1);
        addView(pointer2);

        addView(midPointer13);
        addView(midPointer12);
        addView(midPointer34);
        addView(midPointer24);

        addView(pointer3);
        addView(pointer4);

        rectPaint = new Paint();
        rectPaint.setColor(getResources().getColor(R.color.croppingValidColor));
        rectPaint.setStrokeWidth(2);
        rectPaint.setAntiAlias(true);

        movingPointerPaint.setColor(getResources().getColor(R.color.croppingPointerMoving));
        movingPointerPaint.setAntiAlias(true);

        zoomPosition = new PointF(0,0);
        magnifierMatrix = new Matrix();

        Resources resources = getResources();
        magnifierRadius = resources.getDimensionPixelSize(R.dimen.cropping_magnifier_circle_size)/2;
        magnifierDistance = resources.getDimensionPixelOffset(R.dimen.cropping_magnifier_distance);
        // A non-numeric scale string makes Float.valueOf throw here, during construction.
        magnifierScale = Float.valueOf(resources.getString(R.string.cropping_magnifier_scale));
        magnifierCircleDrawable = resources.getDrawable(R.drawable.cropping_magnifier);

        validPointerDrawable = resources.getDrawable(R.drawable.cropping_pointer);
        invalidPointerDrawable = resources.getDrawable(R.drawable.cropping_pointer_invalid);

        setBoundaries();
    }

    /**
     * Uses the view's current size, which is 0 until layout, so only a call made after layout
     * gives real bounds.
     */
    public void setBoundaries() {
        minX = 0f;
        minY = 0f;
        maxX = this.getWidth();
        maxY = this.getHeight();
    }

    /**
     * Bounds are for handle centres in view coordinates; setPoints and getPointsInsideBounds
     * measure points from their top-left corner.
     */
    public void setBoundaries(RectF boundaries) {
        minX = boundaries.left;
        minY = boundaries.top;
        maxX = boundaries.right;
        maxY = boundaries.bottom;
    }

    public RectF getBoundaries() {
        return new RectF(minX,minY,maxX,maxY);
    }

	/**
	 * A null bitmap is ignored and the current one is kept. Otherwise the old bitmap is recycled
	 * and the new one becomes the shader source for the magnifier; CLAMP repeats edge pixels where
	 * the magnifier reaches past the bitmap.
	 */
	public void setBitmap(Bitmap bmp) {
		if(bmp == null)
			return;

        if (magnifierBitmap != null) {
            if(!magnifierBitmap.isRecycled()) {
                magnifierBitmap.recycle();
            }
            magnifierBitmap = null;
        }
        magnifierBitmap = bmp;
        magnifierShader = new BitmapShader(magnifierBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        magnifierPaint.setShader(magnifierShader);
        magnifierPaint.setAntiAlias(true);


	}

    public boolean isPointsAlreadySet() {
        return isPointsAlreadySet;
    }

    private boolean isValidShape(Map<Integer, PointF> points) {
        return isConvex(points);
    }

    public boolean isValid() {
        return isValidRect;
    }

    /**
     * Revalidates from getPoints through isConvex, which may move the handles, then recolours the
     * outline and all eight handles and notifies the listener. It runs when any drag ends and
     * after setPoints.
     */
    private void updateSelectionColorAndListener() {
        isValidRect = isValidShape(getPoints());
        rectPaint.setColor(getResources().getColor(isValidRect ? R.color.croppingValidColor : R.color.croppingInvalidColor));

        pointer1.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        pointer2.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        pointer3.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        pointer4.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        midPointer12.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        midPointer34.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        midPointer24.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);
        midPointer13.setImageResource(isValidRect ? R.drawable.cropping_pointer : R.drawable.cropping_pointer_invalid);

        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    /**
     * Drags one corner handle and drives the magnifier while it moves.
     */
    private class TouchListenerImpl implements OnTouchListener{

        PointF DownPT = new PointF();
        PointF StartPT = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    DownPT.x = event.getX();
                    DownPT.y = event.getY();
                    StartPT = new PointF(v.getX(), v.getY());
                    if (selectionListener != null) {
                        selectionListener.onSelectionStarted();
                    }
                    isZooming = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Moves are not clamped, so release clamps the handle back into the bounds
                    // before revalidating.
                    PointF locPointFT = new PointF(v.getX()*1.0f, v.getY()*1.0f);
                    movePointInsideBoundaries(locPointFT);
                    v.setX(locPointFT.x );
                    v.setY(locPointFT.y);

                    isZooming = false;
                    invalidate();
                    updateSelectionColorAndListener();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Event coordinates are relative to the handle, which moves with the finger,
                    // so the delta from DownPT is the movement since the last event, and StartPT
                    // is reset after each move. Example: pressed at local (10,10) with the handle
                    // at X 100, a move to local (15,10) puts it at 105; the next event at the same
                    // screen spot reads local (10,10) and a zero delta.
                    PointF mv = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);
                    // The int casts drop fractions, so the handle sits on whole pixels during a
                    // drag.
                    v.setX((int) (StartPT.x + mv.x));
                    v.setY((int) (StartPT.y + mv.y));
                    StartPT = new PointF(v.getX(), v.getY());
                    isZooming = true;
                    break;
                default:
                    // Any other action, such as an extra pointer, turns the magnifier off.
                    isZooming = false;
                    break;
            }

            // The magnifier centres on the handle's centre, not on the finger.
            if (isZooming) {
                movingView  = v;
                zoomPosition.x = v.getX() + pointerRadius;
                zoomPosition.y = v.getY() + pointerRadius;
            }

            selectionCroppingView.invalidate();
            return true;
        }
    }

    /**
     * Drags an edge: both corner handles it joins get the same offset, and the midpoint handle is
     * recentred between them.
     */
    private class MidPointTouchListenerImpl implements OnTouchListener{

        PointF DownPT = new PointF();
        PointF StartPT = new PointF();

        private ImageView  mainPointer1;
        private ImageView  mainPointer2;

        public MidPointTouchListenerImpl(ImageView mainPointer1, ImageView mainPointer2) {
            this.mainPointer1   = mainPointer1;
            this.mainPointer2   = mainPointer2;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    DownPT.x = event.getX();
                    DownPT.y = event.getY();
                    StartPT = new PointF(v.getX(), v.getY());
                    if (selectionListener != null) {
                        selectionListener.onSelectionStarted();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only the two corners are clamped on release; the midpoint handle is
                    // recentred by the next drawSelectionOnBasicCanvas.
                    PointF locPoint1PT = new PointF(mainPointer1.getX()*1.0f, mainPointer1.getY()*1.0f);
                    movePointInsideBoundaries(locPoint1PT);
                    mainPointer1.setX(locPoint1PT.x);
                    mainPointer1.setY(locPoint1PT.y);

                    PointF locPoint2PT = new PointF(mainPointer2.getX()*1.0f, mainPointer2.getY()*1.0f);
                    movePointInsideBoundaries(locPoint2PT);
                    mainPointer2.setX(locPoint2PT.x);
                    mainPointer2.setY(locPoint2PT.y);

                    isZooming = false;
                    invalidate();

                    updateSelectionColorAndListener();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // As with corners, the midpoint handle follows the finger, so its local
                    // coordinates return to about DownPT and the delta stays per event; StartPT is
                    // not read while moving.
                    PointF mv = new PointF(event.getX() - DownPT.x, event.getY() - DownPT.y);

                    mainPointer2.setY((int)(mainPointer2.getY() + mv.y));
                    mainPointer1.setY((int)(mainPointer1.getY() + mv.y));

                    v.setY((mainPointer2.getY()+mainPointer1.getY())/2);

                    mainPointer2.setX((int)(mainPointer2.getX() + mv.x));
                    mainPointer1.setX((int)(mainPointer1.getX() + mv.x));

                    v.setX((mainPointer2.getX()+mainPointer1.getX())/2);

                    break;
            }

            // we are not handling zooming for mid-pointers, so skip it
            isZooming = false;

            selectionCroppingView.invalidate();

            return true;
        }
    };

    /**
     * Returns false, leaving any touch given to this listener unconsumed; dragging is handled by
     * each handle's own listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
