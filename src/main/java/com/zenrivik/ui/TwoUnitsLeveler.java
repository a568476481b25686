package com.zenrivik.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zenrivik.R;

import org.opencv.core.Rect;

public class TwoUnitsLeveler extends ImageView {

    /**
     * Leveler location - Top, Bottom, Left, Right
     */
    private Location levelerLocation;
    /**
     * Paint object to draw the main rectangle
     */
    private Paint rectanglePaintContainer;
    /**
     * Paint object to draw the inner rectangle
     */
    private Paint rectanglePaintInner;
    /**
     * Paint to draw the little round below the lines
     */
    private Paint circlePaint;
    /**
     * Variable that indicate if the current orientation is valid or not
     */
    private boolean isValidOrintation = false;
    /**
     * Main inner rectangle for horizontal leveler
     */
    private RectF mainRectangleUpper;
    /**
     * Main inner rectangle for vertical leveler
     */
    private RectF mainRectangleSide;
    /**
     * Set the Width Stroke of the Main Rectangle (Outer frame)
     */
    private int strokeWidthContainer = 5;
    /**
     * Set the Width Stroke of the Main Rectangle (Inside)
     */
    private int strokeWidthInner = 5;
    private int colorOrientationPassContainer;
    private int colorOrientationFailContainer;

    private int colorOrientationPassInner;
    private int colorOrientationFailInner;

    private int colorOrientationPassCircle;
    private int colorOrientationFailCircle;
    /**
     * Define leveler's orientation trashold
     */
    private float levelerTrashold = 0.047f;
    private float levelerTrasholdSide = 0.036f;

    private float levelerTrasholdSideVertical = 0.020f;

    /**
     * Set rectangle width
     */
    private float levelerWidth = 25;

    private Context context;

    /**
     * Sensors value
     */
    private float xValue = 0;
    private float yValue = 0;
    /**
     * need to know if the current orientation is landscape or portrait
     */
    private boolean isLandscapeMode = true;
    /**
     * The rectangle that must be kept in the middle to be in valid orientation
     */
    private RectF validationRectangleUpper;
    private RectF validationRectangleSide;
    /**
     * Validation rectangle left and right trashold for horizontal levelr
     */
    private float validationRectTopBottomTrashHold = 0.6f;
    /**
     * Validation rectangle left and right trashold for vertical levelr
     */
    private float validationRectLeftRightTrashHold = 0.3f;

    private float defaultPaddingLeftAndRight;
    private float defaultPaddingTopAndBottom;

    private int location;

    /**
     * Recomputed on every draw from the current rectangle and frame sizes.
     */
    private float convertPixelsToAccelerometerUpper, convertPixelsToAccelerometerSide;

    private boolean isHorizontalLevel;
    /**
     * Variable to check for orientation validation
     */
    private boolean validOrientationX;
    private boolean validOrientationY;

    /**
     * OpenCV Rect with int x, y, width and height. Every rectangle is placed relative to it.
     */
    private Rect frame;

    /**
     * Flag to enable or disable drag mode
     */
    private boolean isDraggingEnable;
    private boolean isFadeAnimationEnable;

    @SuppressLint("Recycle")
    public TwoUnitsLeveler(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OneUnitsLeveler);
        TypedArray b = context.obtainStyledAttributes(attrs, R.styleable.TwoUnitsLeveler);

        isHorizontalLevel = false;
        /**
         * use software layer rendering
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        /**
         * Default pass / fail colors
         */
        colorOrientationPassContainer = 0xFF00FF00;
        colorOrientationFailContainer = 0xFFFF0000;

        colorOrientationPassInner = 0xFF00FF00;
        colorOrientationFailInner = 0xFFFF0000;

        colorOrientationPassCircle = 0xFF00FF00;
        colorOrientationFailCircle = 0xFFFF0000;

        defaultPaddingLeftAndRight = b.getDimension(R.styleable.TwoUnitsLeveler_paddingLeftAndRight, 0);
        defaultPaddingTopAndBottom = b.getDimension(R.styleable.TwoUnitsLeveler_paddingTopAndBottom, 0);
        // setDefaultValues switches on this value, so it must be read first. Values other than 0
        // to 3 leave levelerLocation null and keep the paddings as read.
        location = b.getInteger(R.styleable.TwoUnitsLeveler_levelerLocation, 0);
        /**
         * Match the setDefaultValues parameters to the correct leveler location
         */
        setDefaultValues(defaultPaddingLeftAndRight, defaultPaddingTopAndBottom);
        /**
         * set to true if TOP or BOTTOM to draw Horizontal leveler
         */
        isHorizontalLevel = false;
        if (levelerLocation == Location.TOP || levelerLocation == Location.BOTTOM) {
            isHorizontalLevel = true;
        }

        isDraggingEnable = a.getBoolean(R.styleable.OneUnitsLeveler_isDraggingEnable, true);
        isFadeAnimationEnable = a.getBoolean(R.styleable.OneUnitsLeveler_isFadeOutEnable, true);

        // validation rectangle dynamic size depending on the padding
        isHorizontalLevel = false;
        // Here 0 and 1 are TOP and BOTTOM, matching setDefaultValues. This is the assignment that
        // decides the drawing mode.
        if (location == 0 || location == 1) {
            isHorizontalLevel = true;

        }
        if (!isHorizontalLevel) {
            // This check reads the field after setDefaultValues, so a padding given as 0 is tested
            // as the location default. The value is in pixels from getDimension.
            if (defaultPaddingTopAndBottom > 140) {
                validationRectLeftRightTrashHold = 0.15f;
            }
        } else {
            if (defaultPaddingLeftAndRight > 250) {
                validationRectTopBottomTrashHold = 0.30f;
            }
        }
        a.recycle();
        b.recycle();
        init();
    }

    /**
     * This constructor reads no attributes. location stays 0, so setDefaultValues makes it a TOP
     * leveler with the TOP paddings and the view draws as a horizontal leveler.
     */
    public TwoUnitsLeveler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        setDefaultValues(defaultPaddingLeftAndRight, defaultPaddingTopAndBottom);
        isHorizontalLevel = (location == 0 || location == 1);
        init();
    }

    public boolean isDraggingEnable() {
        return isDraggingEnable;
    }

    public boolean isFadeAnimationEnable() {
        return isFadeAnimationEnable;
    }

    public void setFrame(Rect frame) {
        this.frame = frame;
    }

    /**
     * Creates the paints used to draw the leveler
     */
    private void init() {
        // In the layout editor no paints are created.
        if (isInEditMode()) {
            return;
        }
        /**
         * Set the circle paint styling and colors
         */
        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setAntiAlias(true);

        // This color lasts only until the first draw, which always sets the pass or fail color.
        final int backgroundColor = context.getResources().getColor(R.color.counter_background);

        circlePaint.setColor(backgroundColor);


        /**
         * Set the main rectangle paint styling and colors
         */
        rectanglePaintContainer = new Paint();
        // Both rectangles start in the fail color until an update reports a valid orientation.
        rectanglePaintContainer.setColor(colorOrientationFailContainer);
        rectanglePaintContainer.setStyle(Paint.Style.STROKE);
        rectanglePaintContainer.setStrokeWidth(strokeWidthContainer);
        /**
         * Inner Rectangle
         */
        rectanglePaintInner = new Paint();
        rectanglePaintInner.setColor(colorOrientationFailInner);
        rectanglePaintInner.setStyle(Paint.Style.STROKE);
        rectanglePaintInner.setStrokeWidth(strokeWidthContainer);

    }

    /**
     * Only valid after a horizontal leveler has drawn once. Before that, and always for a vertical
     * one, mainRectangleUpper is null.
     */
    public float[] getUpperMainRectSize(){
        return new float[]{mainRectangleUpper.width(), mainRectangleUpper.height()};
    }

    /**
     * Only valid after a vertical leveler has drawn once. Before that, and always for a horizontal
     * one, mainRectangleSide is null.
     */
    public float[] getLeftRightRectSize(){
        return new float[]{mainRectangleSide.width(), mainRectangleSide.height()};
    }

    public void showLeveler() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (isHorizontalLevel) {
            drawHorizontalLeveler(canvas);
        } else {
            drawVerticalLeveler(canvas);
        }
    }

    /**
     * Set the leveler location and the default paddings for it; paddings given as 0 get a location default
     *
     * @param defaultPaddingLeftAndRight
     * @param defaultPaddingTopAndBottom
     */
    private void setDefaultValues(float defaultPaddingLeftAndRight, float defaultPaddingTopAndBottom) {
        switch (location) {
            case 0:
                levelerLocation = Location.TOP;
                this.defaultPaddingLeftAndRight = (defaultPaddingLeftAndRight == 0) ? 45 : defaultPaddingLeftAndRight;

                this.defaultPaddingTopAndBottom = (defaultPaddingTopAndBottom == 0) ? 18 : defaultPaddingTopAndBottom;
                break;

            case 1:
                levelerLocation = Location.BOTTOM;
                this.defaultPaddingLeftAndRight = (defaultPaddingLeftAndRight == 0) ? 30 : defaultPaddingLeftAndRight;

                this.defaultPaddingTopAndBottom = (defaultPaddingTopAndBottom == 0) ? 45 : defaultPaddingTopAndBottom;

                break;

            case 2:
                levelerLocation = Location.LEFT;
                this.defaultPaddingLeftAndRight = (defaultPaddingLeftAndRight == 0) ? 18 : defaultPaddingLeftAndRight;

                this.defaultPaddingTopAndBottom = (defaultPaddingTopAndBottom == 0) ? 25 : defaultPaddingTopAndBottom;

                break;

            case 3:
                levelerLocation = Location.RIGHT;
                this.defaultPaddingLeftAndRight = (defaultPaddingLeftAndRight == 0) ? 45 : defaultPaddingLeftAndRight;

                this.defaultPaddingTopAndBottom = (defaultPaddingTopAndBottom == 0) ? 15 : defaultPaddingTopAndBottom;

                break;

        }
    }

    /**
     * Draw the horizontal leveler component
     *
     * @param canvas the canvas to draw the leveler on
     */
    private void drawHorizontalLeveler(Canvas canvas) {

        /**
         *  Check if the current orientation is valid
         */
        boolean validOrientationCheck = false;
        // In portrait, updateLevelerLocation swaps the axes, so the horizontal bar follows the Y
        // validity flag.
        if (isLandscapeMode) {
            validOrientationCheck = validOrientationX;
        } else {
            validOrientationCheck = validOrientationY;
        }
        /**
         * create the rectangles coordinates according to the given values - padding from top and bottom
         * and padding from left and right
         */
        if (mainRectangleUpper == null) {
            // The rectangles are built once, on the first draw, from frame. setFrame must be
            // called before the view is first drawn, and a later setFrame does not move them.
            drawRectInLocation();
        }
        /**
         * change the paint color accordingly - if its in a valid orientation or not
         */
        if (validOrientationCheck) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            rectanglePaintInner.setColor(colorOrientationPassInner);
            circlePaint.setColor(colorOrientationPassCircle);
        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            rectanglePaintInner.setColor(colorOrientationFailInner);
            circlePaint.setColor(colorOrientationFailCircle);
        }

        /**
         * Draw round rectangle
         */
        canvas.drawRoundRect(mainRectangleUpper, 15, 15, rectanglePaintContainer);
        canvas.drawRoundRect(validationRectangleUpper, 15, 15, rectanglePaintInner);
        /**
         * Match value between x-axe movment in pixels and sensor value
         */
        convertPixelsToAccelerometerUpper = levelerTrashold * validationRectangleUpper.width() * (frame.width / 974f);
        // The scale on the line above is a float ratio of frame.width, an int field of the
        // OpenCV Rect, so the circle's travel per sensor unit grows smoothly with the frame width.
        float circleRadiusUpper, circleLocationUpper;
        // The radius is 0.6 of the bar's thickness, so the circle is 1.2 times as wide as the bar
        // and overhangs it. With levelerWidth 25 the radius is 15.
        circleRadiusUpper = (mainRectangleUpper.bottom - mainRectangleUpper.top) * 0.6f;
        circleLocationUpper = (validationRectangleUpper.centerX() + (xValue * convertPixelsToAccelerometerUpper));
        // The circle is moved only when its center leaves the outer rectangle, and then it goes
        // one radius inside the edge. A center just inside the edge is left where it is.
        circleLocationUpper = checkCircleLocationX(circleLocationUpper, mainRectangleUpper, circleRadiusUpper);
        canvas.drawCircle(circleLocationUpper, validationRectangleUpper.centerY(), circleRadiusUpper, circlePaint);
    }

    /**
     * Draw the vertical leveler component
     *
     * @param canvas the canvas to draw the leveler on
     */
    private void drawVerticalLeveler(Canvas canvas) {

        /**
         *  Check if the current orientation is valid
         */
        boolean validOrientationCheck = false;
        // The vertical bar follows the opposite flag from the horizontal bar in each mode.
        if (isLandscapeMode) {
            validOrientationCheck = validOrientationY;
        } else {
            validOrientationCheck = validOrientationX;
        }
        /**
         * create the rectangles coordinates according to the given values - padding from top and bottom
         * and padding from left and right
         */
        if (mainRectangleSide == null) {
            drawRectInLocation();
        }
        /**
         * change the paint color accordingly - if its in a valid orientation or not
         */
        if (validOrientationCheck) {
            rectanglePaintContainer.setColor(colorOrientationPassContainer);
            rectanglePaintInner.setColor(colorOrientationPassInner);
            circlePaint.setColor(colorOrientationPassCircle);
        } else {
            rectanglePaintContainer.setColor(colorOrientationFailContainer);
            rectanglePaintInner.setColor(colorOrientationFailInner);
            circlePaint.setColor(colorOrientationFailCircle);
        }

        /**
         * Draw round rectangle
         */
        canvas.drawRoundRect(mainRectangleSide, 15, 15, rectanglePaintContainer);
        canvas.drawRoundRect(validationRectangleSide, 15, 15, rectanglePaintInner);
        /**
         * Match value between y-axe movment in pixels and sensor value
         */

        float convertValuesPortrait = (isLandscapeMode) ? levelerTrasholdSide : levelerTrasholdSideVertical;

        // frame.height / 487f is a float ratio too, so the travel grows in proportion to the
        // frame height.
        convertPixelsToAccelerometerSide = (convertValuesPortrait) * mainRectangleSide.height() * (frame.height / 487f);

        float circleRadiusSide, circleLocationSide;
        // The sensor value is subtracted because screen y grows downward, so a positive yValue
        // moves the circle up.
        circleLocationSide = (validationRectangleSide.centerY() - (yValue * convertPixelsToAccelerometerSide));
        circleRadiusSide = (mainRectangleSide.right - mainRectangleSide.left) * 0.6f;
        /**
         * Check if circle is in the given rectangle frame
         */
        circleLocationSide = checkCircleLocationY(circleLocationSide, mainRectangleSide, circleRadiusSide);

        canvas.drawCircle(validationRectangleSide.centerX(), circleLocationSide, circleRadiusSide, circlePaint);

    }

    /**
     * Keeps the circle inside the rectangle horizontally
     *
     * @param x             - circle x location in pixels
     * @param rectangleView - The view of the main rectangle
     * @param radius        - The current radius of the circle
     * @return x - that could be in the given rectangle range
     */
    private float checkCircleLocationX(float x, RectF rectangleView, float radius) {
        float newX = x;
        if (x < rectangleView.left) {
            newX = rectangleView.left + radius;
        }
        if (x > rectangleView.right) {
            newX = rectangleView.right - radius;
        }
        return newX;
    }

    /**
     * Keeps the circle inside mainRectangleSide vertically, in the same way as
     * checkCircleLocationX.
     */
    private float checkCircleLocationY(float y, RectF rectangleView, float radius) {
        float newY = y;
        if (y < mainRectangleSide.top) {
            newY = mainRectangleSide.top + radius;
        }
        if (y > mainRectangleSide.bottom) {
            newY = mainRectangleSide.bottom - radius;
        }
        return newY;
    }

    /**
     * Updates the leveler values; in portrait the axes are swapped
     */
    public void updateLevelerLocation(float[] rotationVector, boolean valid, boolean validY, boolean isPortrait) {

        /**
         * set if the current orientation is valid
         */
        this.isValidOrintation = valid && validY;
        this.validOrientationX = valid;
        this.validOrientationY = validY;
        // rotationVector needs at least three elements. In landscape, index 1 drives x and index 2
        // drives y.
        this.yValue = rotationVector[2];
        this.xValue = rotationVector[1];
        isLandscapeMode = !isPortrait;

        if (isPortrait) {
            this.xValue = rotationVector[2];
            this.yValue = rotationVector[1];
        }

        // Redraws with the new values; colors and circle position are computed in onDraw.
        invalidate();
    }

    /**
     * Mesasurment of the view leveler size
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the full size offered by each spec whatever its mode, so wrap_content fills the
        // space the parent allows.
        setMeasuredDimension(widthSize, heightSize);

    }

    private void drawRectInLocation() {
        switch (levelerLocation) {
            case TOP:
                // The bar is levelerWidth pixels thick below the top padding. The inner rectangle
                // insets both ends by 0.6 of main.left, not of the width. With frame x 0, width
                // 1000 and padding 45, the outer bar spans 45..955 and the inner one 72..928.
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight, (int) (frame.y + defaultPaddingTopAndBottom),
                        (frame.x + frame.width) - defaultPaddingLeftAndRight, levelerWidth + (int) (frame.y + defaultPaddingTopAndBottom));
                /**
                 * Create the inner rectangle validation area
                 */

                validationRectangleUpper = new RectF((mainRectangleUpper.left * (validationRectTopBottomTrashHold +1)), mainRectangleUpper.top,
                        (mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold)), mainRectangleUpper.bottom);

                break;

            case BOTTOM:
                // The bar's top edge sits the bottom padding above the frame's bottom, and the bar
                // extends levelerWidth downward from there.
                mainRectangleUpper = new RectF(frame.x + defaultPaddingLeftAndRight, (int) (frame.y + frame.height - defaultPaddingTopAndBottom),
                        (frame.x + frame.width) - defaultPaddingLeftAndRight, levelerWidth + (int) (frame.y + frame.height - defaultPaddingTopAndBottom));
                /**
                 * Create the inner rectangle validation area
                 */
                validationRectangleUpper = new RectF((mainRectangleUpper.left * (validationRectTopBottomTrashHold +1)), mainRectangleUpper.top,
                        (mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold)), mainRectangleUpper.bottom);
                break;

            case LEFT:
                // The inner rectangle insets top and bottom by a fraction of main.top. With frame
                // y 0, height 800, padding 25 and fraction 0.3, the outer bar spans 25..775 and
                // the inner one 32.5..767.5.
                mainRectangleSide = new RectF((int) (frame.x + defaultPaddingLeftAndRight), (defaultPaddingTopAndBottom + frame.y),
                        levelerWidth + (int) (frame.x + defaultPaddingLeftAndRight), ((frame.y + frame.height) - defaultPaddingTopAndBottom));
                /**
                 * Create the inner rectangle validation area
                 */
                validationRectangleSide = new RectF(mainRectangleSide.left, (mainRectangleSide.top * (validationRectLeftRightTrashHold + 1)), mainRectangleSide.right, (mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold)));
                break;

            case RIGHT:
                mainRectangleSide = new RectF((int) (frame.x + frame.width - defaultPaddingLeftAndRight), (defaultPaddingTopAndBottom + frame.y),
                        levelerWidth + (int) (frame.x + frame.width - defaultPaddingLeftAndRight), ((frame.y + frame.height) - defaultPaddingTopAndBottom));
                /**
                 * Create the inner rectangle validation area
                 */
                validationRectangleSide = new RectF((mainRectangleSide.left), (mainRectangleSide.top * (validationRectLeftRightTrashHold + 1)), mainRectangleSide.right, (mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold)));
                break;
        }
    }

    /**
     * Declared in the order of the location attribute values 0 to 3.
     */
    private enum Location {
        TOP,
        BOTTOM,
        LEFT,
        RIGHT
    }

}
