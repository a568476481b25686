/*
 * Draws a level gauge as a translucent rounded bar along one edge of a frame rectangle, with
 * evenly spaced tick marks and a triangle that moves with two sensor readings. The constructor
 * turns layout attributes into a location, paddings, a tick gap and a tick palette. setFrame
 * supplies the rectangle, and updateLevelerLocation stores the readings and pass/fail flags and
 * then invalidates. onDraw then picks the horizontal or vertical drawing path. On the first draw
 * the bar and a validation band inside it are built from the frame and kept; the triangle sits at
 * the band's center plus the reading times a pixels-per-unit factor, clamped to the bar.
 */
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

import com.zenrivik.R;

import org.opencv.core.Rect;

public class ScaleLeveler extends View{
	
	private Paint rectanglePaintContainer, arrowPaint;
	/**
	 * The main bar holds the ticks and bounds the arrow; the validation band inside it gives the
	 * arrow's zero position and its base edge. Upper rectangles serve TOP and BOTTOM, side
	 * rectangles LEFT and RIGHT, and only the pair for the current location is built.
	 */
	private RectF mainRectangleUpper, mainRectangleSide;
	private RectF validationRectangleUpper, validationRectangleSide;
	
	private int colorOrientationPassContainer, colorOrientationFailContainer, colorOrientationPassArrow, colorOrientationFailArrow;
	private int strokeWidthContainer = 5, strokeWidthInner=5;
	
	// User input
	 /*
	  * Gap size between scale units
	  */
	private float scaleUnitGap, MIN_SCALE_UNIT_GAP = 20.0f,  MAX_SCALE_UNIT_GAP = 400.0f;
	/**
	 * Pixel paddings from the frame edges; zero from the attributes means the per-location default
	 * from setDefaultValues.
	 */
	private float defaultPaddingLeftAndRight;
	private float defaultPaddingTopAndBottom;
	private float levelerWidth = 100.0f;
	/**
	 * Fractions of the bar's left (or top) coordinate by which the validation band is inset at
	 * each end; the constructor may shrink them for large paddings.
	 */
	private float validationRectTopBottomTrashHold = 0.6f, validationRectLeftRightTrashHold = 0.3f;
	/*
	*  Default location, Must match Enum Location
	*/
	private int location;
	/**
	 * Latest readings from updateLevelerLocation; x moves the horizontal arrow and y the vertical
	 * one.
	 */
	private float xValue, yValue;
	/**
	 * Pixels of arrow travel per unit of reading, recomputed on each draw from the band or bar
	 * size and the frame size.
	 */
	private float convertPixelsToAccelerometerUpper, convertPixelsToAccelerometerSide;
	/*
	* Scale unit colors
	*/
	private int[] scaleUnitsColorArray;
	private Context context;
	private Location levelerLocation;
	private boolean isHorizontalLevel,isDraggingEnable, isFadeAnimationEnable, isWithColoreRange, isValidOrintation = false;
	/**
	 * Base pixels-per-unit factors: the first for the horizontal bar, the second for the vertical
	 * bar when isLandscapeMode is true, the third otherwise.
	 */
	private float levelerTrashold = 0.047f, levelerTrasholdSide = 0.036f, levelerTrasholdSidePortrait=0.02f;
	
	/**
	 * Region the bars are laid out in; set it through setFrame before the first draw, because the
	 * draw paths read it every time.
	 */
	private Rect frame;
	private boolean validOrientationX, validOrientationY;

	/**
	 * True when updateLevelerLocation got a false landscape argument; then the horizontal bar
	 * shows validOrientationX and the vertical bar validOrientationY, and false swaps both.
	 */
	private boolean isLandscapeMode = true;

	public boolean isDraggingEnable() {
		return isDraggingEnable;
	}

	public boolean isFadeAnimationEnable() {
		return isFadeAnimationEnable;
	}
	
	private enum Location {
		TOP, BOTTOM, LEFT, RIGHT;
	}
	
	@SuppressLint("Recycle")
	public ScaleLeveler(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		
		// Three styleable groups are read from the same attribute set, and all are recycled before
		// init.
		TypedArray OneUnitsl = context.obtainStyledAttributes(attrs, R.styleable.OneUnitsLeveler);
		TypedArray TwoUnitsl = context.obtainStyledAttributes(attrs, R.styleable.TwoUnitsLeveler);
		TypedArray ScaleUnitsl = context.obtainStyledAttributes(attrs, R.styleable.ScaleLeveler);
		
		// Pass and fail container colors are equal, so only the arrow color shows the outcome, and
		// with the palette on even that is replaced by a position color.
		colorOrientationPassContainer = 0x33000000;
		colorOrientationFailContainer = 0x33000000;
		colorOrientationPassArrow = 0xffffffff;
		colorOrientationFailArrow = 0xffff0000;
		
		defaultPaddingLeftAndRight = TwoUnitsl.getDimension(R.styleable.TwoUnitsLeveler_paddingLeftAndRight, 0);
		defaultPaddingTopAndBottom = TwoUnitsl.getDimension(R.styleable.TwoUnitsLeveler_paddingTopAndBottom, 0);
		
		// Maps 0 TOP, 1 BOTTOM, 2 LEFT, 3 RIGHT through setDefaultValues; any other value leaves
		// levelerLocation unset.
		location = TwoUnitsl.getInteger(R.styleable.TwoUnitsLeveler_levelerLocation, 0);
		// Runs before the threshold checks below, which compare the paddings after zeros have been
		// replaced by defaults.
		setDefaultValues(defaultPaddingLeftAndRight, defaultPaddingTopAndBottom);
		
		isHorizontalLevel = false;
		if(levelerLocation == Location.TOP || levelerLocation == Location.BOTTOM) {
			isHorizontalLevel = true;
		}
		
		isDraggingEnable = OneUnitsl.getBoolean(R.styleable.OneUnitsLeveler_isDraggingEnable, true);
		isFadeAnimationEnable = OneUnitsl.getBoolean(R.styleable.OneUnitsLeveler_isFadeOutEnable, true);
		
		isHorizontalLevel = false;
		if(location == 0 || location == 1) {
			isHorizontalLevel = true;
		}
	
		// Large paddings shrink the inset: a side bar with over 140 px top/bottom padding uses
		// 0.15 instead of 0.3, and a top or bottom bar with over 250 px left/right padding uses
		// 0.3 instead of 0.6.
		if((isHorizontalLevel == false) && (defaultPaddingTopAndBottom > 140)) {
			validationRectLeftRightTrashHold = 0.15f;
		} else if ((isHorizontalLevel == true) && (defaultPaddingLeftAndRight > 250)) {
			validationRectTopBottomTrashHold = 0.3f;
		}
		
		// Defaults to 200 px, then is clamped to 20..400, so 500 becomes 400 and 5 becomes 20,
		// which keeps the tick count finite.
		scaleUnitGap = ScaleUnitsl.getDimension(R.styleable.ScaleLeveler_scaleUnitGap, 200.0f);
		scaleUnitGap = Math.min(scaleUnitGap, MAX_SCALE_UNIT_GAP);
		scaleUnitGap = Math.max(scaleUnitGap, MIN_SCALE_UNIT_GAP);
		isWithColoreRange = ScaleUnitsl.getBoolean(R.styleable.ScaleLeveler_userColorsInScale, false);
		
		// The five-color palette is symmetric, so both ends of the bar share one color and the
		// middle has its own; with the single color every tick resolves to index 0.
		if(isWithColoreRange) {
			scaleUnitsColorArray = new int[] {0xfff02d48, 0xfff7941e, 0xff8dc73f, 0xfff7941e, 0xfff02d48};
		} else {
			scaleUnitsColorArray = new int[] {0xffffffff};
		}
		
		OneUnitsl.recycle();
		TwoUnitsl.recycle();
		ScaleUnitsl.recycle();
		init();
	}
	
	/**
	 * Reads no styled attributes, so the location, paddings, gap and scale colors take the
	 * defaults used when the attributes are absent.
	 */
	public ScaleLeveler(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// location is still 0 here, so the view is a TOP bar with paddings of 45 px left/right and
		// 18 px top/bottom.
		setDefaultValues(defaultPaddingLeftAndRight, defaultPaddingTopAndBottom);
		isHorizontalLevel = (location == 0 || location == 1);
		scaleUnitGap = 200.0f;
		scaleUnitsColorArray = new int[] {0xffffffff};
		init();
	}
	
	public void setFrame(Rect frame) {
		this.frame = frame;
	}
	
	private void init() {
		// In the layout editor no paints are created.
		if (isInEditMode()) return;
		
		arrowPaint = new Paint();
		arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		arrowPaint.setAntiAlias(true);
		// Replaced on each draw by the pass or fail arrow color.
		arrowPaint.setColor(context.getResources().getColor(R.color.counter_background));
	
		rectanglePaintContainer = new Paint();
		rectanglePaintContainer.setColor(colorOrientationFailContainer);
		rectanglePaintContainer.setStyle(Paint.Style.FILL_AND_STROKE);
		rectanglePaintContainer.setStrokeWidth(strokeWidthContainer);
		
		// Renders this view in software; onDraw uses drawVertices, which hardware-accelerated
		// canvases did not support on older platform releases.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) { 
        	setLayerType(View.LAYER_TYPE_SOFTWARE, null); 
        }
	}
	
	/**
	 * @return show Rectangle Upper Size
	 */
	public float[] getUpperMainRectSize() {
		// mainRectangleUpper exists only after a TOP or BOTTOM bar has been drawn with a frame
		// set; until then, and for side locations, it is null.
		return new float[]{ mainRectangleUpper.width(), mainRectangleUpper.height()};
	}
	
	/**
	 * @return show Rectangle Side Size
	 */
	public float[] getLeftRightRectSize() {
		// mainRectangleSide exists only after a LEFT or RIGHT bar has been drawn with a frame set.
		return new float[]{ mainRectangleSide.width(), mainRectangleSide.height()};
	}
	
	public void showLeveler() {
		setVisibility(View.VISIBLE);
		invalidate();
	}
	
	@Override
	protected void onDraw(final Canvas canvas) {
		// isHorizontalLevel was fixed in the constructor: true for location 0 or 1.
		if(isHorizontalLevel) {
			drawHorizontalLeveler(canvas);
		} else {
			drawVerticalLeveler(canvas);
		}
	}
	
	/**
	 * The parameters shadow the fields; a zero argument takes the per-location default, e.g. RIGHT
	 * with both at 0 gives 45 px left/right and 15 px top/bottom.
	 */
	private void setDefaultValues(float defaultPaddingLeftAndRight, float defaultPaddingTopAndBottom) {
		switch (location) {
		case 0: // TOP
			levelerLocation = Location.TOP;
			this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 45f: defaultPaddingLeftAndRight;
			this.defaultPaddingTopAndBottom = defaultPaddingTopAndBottom == 0 ? 18f: defaultPaddingTopAndBottom;
			break;
		case 1: // BOTTOM
			levelerLocation = Location.BOTTOM;
			this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 30f: defaultPaddingLeftAndRight;
			this.defaultPaddingTopAndBottom = defaultPaddingTopAndBottom == 0 ? 45f: defaultPaddingTopAndBottom;
			break;
		case 2: // LEFT
			levelerLocation = Location.LEFT;
			this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 18f: defaultPaddingLeftAndRight;
			this.defaultPaddingTopAndBottom = defaultPaddingTopAndBottom == 0 ? 25f: defaultPaddingTopAndBottom;
			break;
		case 3: // RIGHT
			levelerLocation = Location.RIGHT;
			this.defaultPaddingLeftAndRight = defaultPaddingLeftAndRight == 0 ? 45f: defaultPaddingLeftAndRight;
			this.defaultPaddingTopAndBottom = defaultPaddingTopAndBottom == 0 ? 15f: defaultPaddingTopAndBottom;
			break;
		default:
			break;
		}
	}
	
	private void drawHorizontalLeveler(Canvas canvas) {
		// Built once and cached, so a later setFrame does not move the bar.
		if(mainRectangleUpper == null) {
			drawRectInLocation();
		}
			canvas.drawRoundRect(mainRectangleUpper, 15, 15, rectanglePaintContainer);
			// The count is forced odd so that one tick lands at the center: width 900 and gap 200
			// give floor 4, raised to 5.
			int numOfScaleUnits = (int)Math.floor(mainRectangleUpper.width()/scaleUnitGap);
			if(numOfScaleUnits % 2 ==0) {
				numOfScaleUnits++;
			}
			
			// Centers the ticks: (900 - 4*200)/2 = 50, so the ticks fall at left+50, 250, 450, 650
			// and 850, with 450 at the middle.
			float Offset = (mainRectangleUpper.width() - ((numOfScaleUnits - 1) * scaleUnitGap)) / 2;
			for(int i=0;i<numOfScaleUnits;i++) {
				drawScaleUnit((mainRectangleUpper.left + Offset) +(scaleUnitGap*i), canvas, true);
			}
		
		// Decide whether to paint as passed or failed
		boolean validOrientation = isLandscapeMode ? validOrientationX:validOrientationY;
		if (validOrientation) {
			rectanglePaintContainer.setColor(colorOrientationPassContainer);
			arrowPaint.setColor(colorOrientationPassArrow);
		} else {
			rectanglePaintContainer.setColor(colorOrientationFailContainer);
			arrowPaint.setColor(colorOrientationFailArrow);
		}
		
		// E.g. a band 800 px wide and a frame 974 px wide give 0.047*800*1 = 37.6 px per unit, so
		// xValue 2 puts the arrow 75.2 px right of the band center.
		convertPixelsToAccelerometerUpper = levelerTrashold * validationRectangleUpper.width() * (frame.width/974f); 
		float triangleHeight = (mainRectangleUpper.bottom - mainRectangleUpper.top) * 0.5f;
		float checkArrowLocationX = checkArrowLocationX(validationRectangleUpper.centerX() + (xValue * convertPixelsToAccelerometerUpper), mainRectangleUpper);
		// With the palette on, the arrow takes the color of the band it sits over, overriding the
		// pass or fail color set above.
		if(isWithColoreRange) {
			arrowPaint.setColor(getScaleColorWithPosition(checkArrowLocationX, true));
		}
		
		int	colors[] = new int[] {
			arrowPaint.getColor(), // top
			arrowPaint.getColor(), // top
			arrowPaint.getColor(), // top
			0xff000000, // parent bottom
			0xff000000, // parent bottom
			0xff000000, // parent bottom
		};
		
		// Apex on the band's center line at the arrow x; the base, triangleHeight wide, lies on
		// the band's bottom edge for TOP and its top edge for BOTTOM.
		float[] verts = new float[] {
			checkArrowLocationX, validationRectangleUpper.centerY(), // top middle
			checkArrowLocationX + triangleHeight / 2, levelerLocation == Location.TOP ? validationRectangleUpper.bottom : validationRectangleUpper.top, // left corner
			checkArrowLocationX - triangleHeight / 2, levelerLocation == Location.TOP ? validationRectangleUpper.bottom : validationRectangleUpper.top // right corner
		};
		
		// verts.length counts floats, two per vertex, so six values give one triangle.
		canvas.drawVertices(Canvas.VertexMode.TRIANGLES, verts.length, verts, 0, null, 0, colors, 0, null, 0, 0, arrowPaint);
	}
	
	private void drawScaleUnit(float horizontalStartX, Canvas canvas, boolean isRorizontalLevel) {
		// The tick color comes from the palette band that contains the tick's position.
		int colorScaleUnit = getScaleColorWithPosition(horizontalStartX, isRorizontalLevel);
		
		Paint linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setAntiAlias(true);
		linePaint.setColor(colorScaleUnit);
		
		// Ticks run from 2 px inside the bar's top (TOP), bottom (BOTTOM), left (LEFT) or right
		// (RIGHT) edge to its center line; for a side bar horizontalStartX carries the y
		// coordinate.
		float startX = isRorizontalLevel ? horizontalStartX : ((levelerLocation == Location.LEFT) ? mainRectangleSide.left+2 : mainRectangleSide.left+mainRectangleSide.width()-2);
		float startY = isRorizontalLevel ? ((levelerLocation == Location.TOP) ? mainRectangleUpper.top+2 : mainRectangleUpper.top+mainRectangleUpper.height()-2) : horizontalStartX ;
		float stopX = isRorizontalLevel ? horizontalStartX : mainRectangleSide.left+mainRectangleSide.width()/2;
		float stopY = isRorizontalLevel ? mainRectangleUpper.top+mainRectangleUpper.height()/2  : horizontalStartX;
		canvas.drawLine(startX, startY, stopX, stopY, linePaint);
	}
	
	private int getScaleColorWithPosition(float horizontalStartX, boolean isRorizontalLevel) {
		// This local gap shadows the field: the bar length split into one equal band per palette
		// color.
		float scaleUnitGap = isRorizontalLevel ? (mainRectangleUpper.width() / scaleUnitsColorArray.length) : (mainRectangleSide.height() / scaleUnitsColorArray.length);
		// E.g. width 1000 and 5 colors give bands of 200; a position at left+450 gives
		// floor(449/200) = 2, the middle color, and the clamps below keep out-of-bar positions on
		// the end colors.
		int indexByLocation = (int) Math.floor(((horizontalStartX - (isRorizontalLevel ? mainRectangleUpper.left : mainRectangleSide.top)) - 1) / scaleUnitGap);
		indexByLocation = Math.max(indexByLocation, 0); // index from 0
		indexByLocation = Math.min(indexByLocation, scaleUnitsColorArray.length - 1);
		return scaleUnitsColorArray[indexByLocation];
	}
	
	private void drawVerticalLeveler(Canvas canvas) {
		boolean validOrientation = isLandscapeMode ? validOrientationY:validOrientationX;
		
		if(mainRectangleSide == null) {
			drawRectInLocation();
		}
		
		if (validOrientation) {
			rectanglePaintContainer.setColor(colorOrientationPassContainer);
			arrowPaint.setColor(colorOrientationPassArrow);
		} else {
			rectanglePaintContainer.setColor(colorOrientationFailContainer);
			arrowPaint.setColor(colorOrientationFailArrow);
		}
		canvas.drawRoundRect(mainRectangleSide, 15, 15, rectanglePaintContainer);
		
		// E.g. a side bar 400 px tall in a frame 487 px tall gives 0.036*400 = 14.4 px per unit in
		// landscape and 0.02*400 = 8 otherwise.
		convertPixelsToAccelerometerSide = isLandscapeMode ? 
				(levelerTrasholdSide * mainRectangleSide.height()) * (frame.height/487f): 
				(levelerTrasholdSidePortrait * mainRectangleSide.height()) * (frame.height/487f);
		float validationRectMiddleY = validationRectangleSide.centerY();  
		float triangleHeight = (mainRectangleSide.right - mainRectangleSide.left) * 0.5f;
		// Subtracting moves the arrow up for a positive yValue; the result is then clamped to the
		// bar's top and bottom.
		float checkArrowLocationY = checkArrowLocationY( validationRectMiddleY  - (yValue * convertPixelsToAccelerometerSide) , mainRectangleSide);
		if(isWithColoreRange) {
			arrowPaint.setColor(getScaleColorWithPosition(checkArrowLocationY, false));
		}
		
		int	colors[] = new int[] {
				arrowPaint.getColor(), // top
				arrowPaint.getColor(), // top
				arrowPaint.getColor(), // top
				0xff000000, // parent bottom
				0xff000000, // parent bottom
				0xff000000, // parent bottom
		};
		
		// The same odd-count, centered tick layout as the horizontal bar, along the height.
		int numOfScaleUnits = (int)Math.floor(mainRectangleSide.height()/scaleUnitGap);
		if(numOfScaleUnits % 2 ==0) {
			numOfScaleUnits++;
		}
		
		float Offset = (mainRectangleSide.height() - ((numOfScaleUnits-1)*scaleUnitGap)) / 2;
		for(int i=0;i<numOfScaleUnits;i++) {
			drawScaleUnit((mainRectangleSide.top + Offset) +(scaleUnitGap*i), canvas, false);
		}
		
		// Apex on the band's vertical center line at the arrow y; the base lies on the band's
		// right edge for LEFT and its left edge for RIGHT.
		float[] verts = new float[] {
			validationRectangleSide.centerX(), checkArrowLocationY, // top middle
			levelerLocation == Location.LEFT ? validationRectangleSide.right : validationRectangleSide.left, checkArrowLocationY + triangleHeight / 2, // left corner
			levelerLocation == Location.LEFT ? validationRectangleSide.right : validationRectangleSide.left, checkArrowLocationY - triangleHeight / 2 // right corner
		};
		
		canvas.drawVertices(Canvas.VertexMode.TRIANGLES, verts.length, verts, 0, null, 0, colors, 0, null, 0, 0, arrowPaint);
	}
	
	/**
	 * Clamps into rect's horizontal span; a value already inside is returned unchanged.
	 */
	private float checkArrowLocationX(float locationToCheck,RectF rect) {
		if(locationToCheck < rect.left) {
			locationToCheck = rect.left;
		} if(locationToCheck > rect.right) {
			locationToCheck = rect.right;
		}
		return locationToCheck;
	}
	
	/**
	 * Clamps into mainRectangleSide's vertical span whatever rect is passed; the only caller
	 * passes that same rectangle.
	 */
	private float checkArrowLocationY(float locationToCheck,RectF rect) {
		if(locationToCheck < mainRectangleSide.top) {
			locationToCheck = mainRectangleSide.top;
		} if(locationToCheck > mainRectangleSide.bottom) {
			locationToCheck = mainRectangleSide.bottom;
		}
		return locationToCheck;
	}

	
	/**
	 * Reads only points[1] and points[2], so points needs at least three entries; a true
	 * _isLandscapeMode swaps which reading drives each axis and stores isLandscapeMode as false.
	 */
	public void updateLevelerLocation(float[] points, boolean validOrientationX,
			boolean validOrientationY, boolean _isLandscapeMode) {
		isValidOrintation = validOrientationX && validOrientationY;
		this.validOrientationX = validOrientationX;
		this.validOrientationY = validOrientationY;
		yValue = points[2];
		xValue = points[1];
		isLandscapeMode = true;
		if (_isLandscapeMode) {
			xValue = points[2];
			yValue = points[1];
			isLandscapeMode = false;
		}
		
		// Schedules onDraw, which recomputes the arrow from these values.
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
		int pixelWidth = MeasureSpec.getSize(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int pixelHeight = MeasureSpec.getSize(heightMeasureSpec);
		// Takes both spec sizes whatever their mode, so the view fills the size the parent offers.
		setMeasuredDimension(pixelWidth, pixelHeight);
	}

	/**
	 * Does nothing without a frame. The bar is levelerWidth (100 px) thick and spans the frame
	 * minus the padding at each end.
	 */
	private void drawRectInLocation() {
		if(frame == null) {
			return;
		}
		switch (levelerLocation) {
		case TOP:
			// The top edge is truncated to whole pixels; the bar starts the top padding below
			// frame.y and reaches 100 px down.
			mainRectangleUpper = new RectF(frame.x+defaultPaddingLeftAndRight, (int)( frame.y+defaultPaddingTopAndBottom), frame.x+frame.width - defaultPaddingLeftAndRight, (int)( frame.y+defaultPaddingTopAndBottom)+levelerWidth);
			// E.g. main.left 45 and threshold 0.6 give a band from 72 to main.right - 27; each end
			// is inset by 27 px, an amount that follows the bar's absolute x rather than its
			// width.
			validationRectangleUpper = new RectF(mainRectangleUpper.left * (1+validationRectTopBottomTrashHold), mainRectangleUpper.top, mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold), mainRectangleUpper.bottom);
			break;
		case BOTTOM:
			// The bar's top sits the bottom padding above the frame's bottom edge, and the bar
			// extends levelerWidth below that.
			mainRectangleUpper = new RectF(frame.x+defaultPaddingLeftAndRight, (int)(frame.y+frame.height - defaultPaddingTopAndBottom), frame.x+frame.width - defaultPaddingLeftAndRight, (int)(frame.y+frame.height - defaultPaddingTopAndBottom)+levelerWidth);
			validationRectangleUpper = new RectF(mainRectangleUpper.left * (1+validationRectTopBottomTrashHold), mainRectangleUpper.top, mainRectangleUpper.right - (mainRectangleUpper.left * validationRectTopBottomTrashHold), mainRectangleUpper.bottom);
			break;
		case LEFT:
			mainRectangleSide = new RectF((int)(frame.x+defaultPaddingLeftAndRight), frame.y+defaultPaddingTopAndBottom, (int)(frame.x+defaultPaddingLeftAndRight)+levelerWidth, frame.y+frame.height - defaultPaddingTopAndBottom);
			// E.g. main.top 100 and threshold 0.3 give a band from 130 to main.bottom - 30.
			validationRectangleSide = new RectF(mainRectangleSide.left, mainRectangleSide.top * (1+validationRectLeftRightTrashHold), mainRectangleSide.right, mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold));
			break;
		case RIGHT:
			// The bar's left edge sits the left/right padding inside the frame's right edge, and
			// the bar extends levelerWidth to the right of it.
			mainRectangleSide = new RectF((int)(frame.x+frame.width - defaultPaddingLeftAndRight), frame.y+defaultPaddingTopAndBottom, (int)(frame.x+frame.width - defaultPaddingLeftAndRight)+levelerWidth, frame.y+frame.height - defaultPaddingTopAndBottom);
			validationRectangleSide = new RectF(mainRectangleSide.left, mainRectangleSide.top * (1+validationRectLeftRightTrashHold), mainRectangleSide.right, mainRectangleSide.bottom - (mainRectangleSide.top * validationRectLeftRightTrashHold));
			break;
		default:
			break;
		}
	}
}
