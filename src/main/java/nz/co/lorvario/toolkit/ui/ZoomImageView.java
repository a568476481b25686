/*
 * Lets the user pinch-zoom and drag-scroll a bitmap inside an ImageView by applying a scale matrix
 * to the image and scrolling the view itself. The constructor registers a layout listener and a
 * touch listener, and sets the pinch sensitivity from the screen diagonal. setImage records the
 * bitmap size and fallback view size, then fits the image to the view. Touch moves either drag the
 * content, with computeScrollX/Y keeping it inside the scaled image, or change the scale while
 * pinching. applyScaleAndScroll then clamps the scale, sets the matrix and repositions the scroll
 * so the point under the fingers stays put. setImage should run before zooming, since both image
 * sizes start at zero.
 */
package nz.co.lorvario.toolkit.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.R$1;

/*
 * Class responsible for zooming on ImageView (pinch zoom, drag scrolling)
 */
public class ZoomImageView implements View.OnLayoutChangeListener {
    private ImageView imageView;
    /**
     * Pinch midpoint in view coordinates, paired with the anchor on the same axis.
     */
    private int focusX;
    private int focusY;
    /**
     * Image point under the pinch midpoint, in unscaled image pixels; -1 means the axis is
     * centered rather than anchored.
     */
    private int anchorX;
    private int anchorY;
    /**
     * Set when a second pointer goes down and cleared after the switch ends by break, so
     * single-finger moves drag instead of zoom.
     */
    private boolean pinching=false;
    private int imageWidth;
    private int imageHeight;
    private int fallbackWidth;
    private int fallbackHeight;
    private float touchStartX;
    private float touchStartY;
    private float scale = 1f;
    /**
     * Last scale written to the matrix; applyScaleAndScroll returns early when the clamped scale
     * equals it.
     */
    private float appliedScale=scale;
    /**
     * Scale at the moment the pinch began; pinch factors are applied to this, not to the running
     * scale.
     */
    private float baseScale=1f;
    private float touchOffset=0;
    private float minScale=1f;
    private float maxScale=5f;
    /**
     * Maximum zoom as a multiple of the fit-to-view scale set by resetScale.
     */
    private float zoomStep = 2;
    private float zoomDistance = 300;
    public Point screenSize = new Point();

    public ZoomImageView(ImageView imageView, Activity activity) {
        this.imageView = imageView;
        imageView.addOnLayoutChangeListener(this);
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        // A screen of 1080x1920 has a diagonal of about 2203 px, giving about 881: spreading the
        // fingers that much farther apart than at pinch start doubles baseScale.
        zoomDistance=(float) Math.sqrt(screenSize.x * screenSize.x + screenSize.y * screenSize.y) / 2.5f;
        setupTouchListener();
    }

    private void setupTouchListener(){
        try {
            imageView.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartX=event.getX();
                            touchStartY=event.getY();
                            return true;
                        case MotionEvent.ACTION_UP:
                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Deltas are start minus current, so the content follows the finger;
                            // the start point is then moved so each event scrolls only by its own
                            // movement.
                            if (!pinching) {
                                float touchX = event.getX();
                                float touchY = event.getY();
                                ImageView view2 = imageView;
                                int scrollX = computeScrollX(touchStartX - touchX);
                                int scrollY = computeScrollY(touchStartY - touchY);
                                view2.scrollBy(scrollX, scrollY);
                                touchStartX=touchX;
                                touchStartY=touchY;
                                return true;
                            }
                            // A pinch with one pointer left falls through to the end of the
                            // switch, which clears pinching.
                            if (event.getPointerCount() < 2) {
                                break;
                            }
                            // The anchor is captured once per pinch, since pointer-down resets it
                            // to -1; it converts the midpoint plus current scroll into unscaled
                            // image pixels. When the scaled image is narrower than the view, the
                            // axis is centered instead.
                            if (scale * imageWidth >= getViewWidth()) {
                                if (anchorX == -1 && event.getPointerCount() > 1){
                                    float centralOffsetX = (event.getX(0) + event.getX(1)) / 2;
                                    focusX = (int)centralOffsetX;
                                    anchorX = (int)((imageView.getScrollX()+focusX)/scale);
                                }
                            }
                            else {
                                anchorX = -1;
                            }

                            if (scale * imageHeight >= getViewHeight()) {
                                if (anchorY == -1 && event.getPointerCount() > 1) {
                                    float centralOffsetY = (event.getY(0) + event.getY(1)) / 2;
                                    focusY = (int)centralOffsetY;
                                    anchorY = (int)((imageView.getScrollY()+focusY)/scale);
                                }
                            }
                            else{
                                anchorY = -1;
                            }
                            //START Scale
                            float newDist = getPointerSpacing(event) - touchOffset;
                            float scaleFactor = newDist / zoomDistance;
                            float newScale = baseScale;
                            if (scaleFactor >= 0) {
                                newScale = baseScale * (1 + scaleFactor);
                            } else if (scaleFactor < 0) {
                                newScale = baseScale / (1 - scaleFactor);
                            }

                            // Changes of 0.005 or less are ignored, so the matrix and scroll are
                            // not rebuilt for tiny finger jitter.
                            if (Math.abs(scale - newScale) > 0.005) {
                                // setup scrolling
                                scale = newScale;
                                applyScaleAndScroll();
                                //END Scal
                            }
                            return true;

                        case MotionEvent.ACTION_POINTER_2_DOWN:
                        case MotionEvent.ACTION_POINTER_DOWN:
                            // Recording baseScale and touchOffset here makes the first pinch move
                            // start from the current scale.
                            pinching = true;
                            baseScale = scale;
                            touchOffset = getPointerSpacing(event);
                            anchorX = -1;
                            anchorY = -1;
                            return true;
                        case MotionEvent.ACTION_POINTER_2_UP:
                        case MotionEvent.ACTION_POINTER_UP:
                            // Continue dragging from the pointer that stays down
                            int quitIndex = event.getActionIndex();
                            // Index 0 lifting leaves the pointer at index 1 down, so dragging
                            // resumes from its position without a jump.
                            if (quitIndex == 0) {
                                if (event.getPointerCount() > 1) {
                                    touchStartX = event.getX(1);
                                    touchStartY = event.getY(1);
                                }
                            } else if (quitIndex == 1 && event.getPointerCount() > 0) {
                                touchStartX = event.getX(0);
                                touchStartY = event.getY(0);
                            }
                            break;

                        default:
                            // Builds a description of the unhandled action; the result is not used
                            R$1.toString("", 357);
                            new StringBuilder().append(R$1.toString("", 2223)).append(event.getAction()).toString();
                            return true;
                    }
                    // A pointer was lifted or too few pointers remain: the pinch is over
                    pinching = false;
                    return true;
                }
            });
        } catch (NullPointerException e) {
        }
    }

    /*
    * Clamps the scale, applies it to the image matrix and adjusts the scroll position
    */
    private final void applyScaleAndScroll() {
        // Bounds come from resetScale: minimum is the fit scale, maximum is fit times zoomStep.
        if(scale<minScale) scale = minScale;
        if(scale>maxScale) scale = maxScale;
        if (appliedScale == scale) return;
        appliedScale = scale;
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        float imaggeWidthAndScale = imageWidth * scale;
        float imageHeightAndScale = imageHeight * scale;
        Matrix matrix = new Matrix();
        float toloranceScale = scale;
        matrix.setScale(scale, toloranceScale);
        // The matrix only affects drawing when the ImageView's scale type is MATRIX.
        imageView.setImageMatrix(matrix);
        int scrollX = 0;
        int scrollY = 0;
        // With an anchor, scroll is anchor times scale minus focus, so that image point stays
        // under the midpoint. For example, anchor 100, scale 2 and focus 150 give scroll 50. The
        // scroll is left at 0 when that is not positive, then capped so the view does not run past
        // the image's right edge.
        if (anchorX != -1) {
            float limitOnLeft = anchorX * scale;
            if (limitOnLeft > focusX) scrollX = (int) (limitOnLeft - focusX);
            if (viewWidth + scrollX > imaggeWidthAndScale)
                scrollX = (int) (imaggeWidthAndScale - viewWidth);
        } else scrollX = (int) -((viewWidth - imaggeWidthAndScale) / 2);

        if (anchorY != -1) {
            float limitOnTop = anchorY * scale;
            if (limitOnTop > focusY) scrollY = (int) (limitOnTop - focusY);
            if (viewHeight + scrollY > imageHeightAndScale)
                scrollY = (int) (imageHeightAndScale - viewHeight);
        } else scrollY = (int) -((viewHeight - imageHeightAndScale) / 2);

        imageView.scrollTo(scrollX, scrollY);
    }


    /*
    * Return the zoomed ImageView
    */
    public ImageView getImageView() {

        return imageView;
    }

    /*
    * Set image into ImageView for zooming
    */
    public void setImage(Bitmap bitmap, int fallbackWidth, int fallbackHeight) {
        imageHeight = bitmap.getHeight();
        imageWidth = bitmap.getWidth();
        this.fallbackWidth=fallbackWidth;
        this.fallbackHeight=fallbackHeight;
        imageView.setImageBitmap(bitmap);
        resetScale();
    }


    /*
    * Reset zooming
    */
    public void resetZoom(){
        resetScale();
    }

    /**
     * Scrolling is allowed only when the scaled image is wider than the view; sheet is the largest
     * valid scroll. For example, sheet 1000, scroll 950 and dx 100 give offset 1050, so dx is cut
     * to 50.
     */
    private int computeScrollX(float dx){
        int width = getViewWidth();
        if ((int)(imageWidth * scale) > width){
            int sheet = (int)(imageWidth * scale) - width;
            int scrollX = imageView.getScrollX();
            int offsetX = (int)(scrollX + dx);
            if(offsetX>sheet){
                dx = sheet-scrollX;
            }
            else
            if(offsetX>0) dx=(int)dx;
            else dx=0;
        } else dx=0;
        return (int)dx;
    }

    /**
     * Same clamping as computeScrollX on the vertical axis, using the view height and scaled image
     * height.
     */
    private int computeScrollY(float dy){
        int height = getViewHeight();
        if ((int)(imageHeight * scale) > height){
            int sheet = (int)(imageHeight * scale) - height;
            int scrollY = imageView.getScrollY();
            int offsetY = (int)(scrollY + dy);
            if(offsetY>sheet){
                dy = sheet-scrollY;
            }
            else
            if(offsetY>0) dy=(int)dy;
            else dy=0;
        } else dy=0;
        return (int)dy;
    }

    /*
    * Zooms to fit the view and centers the image
    */
    private final void resetScale() {
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        float ratioW = (float) viewWidth / imageWidth;
        float ratioH = (float) viewHeight / imageHeight;
        // Fit scale is the smaller ratio. A view of 1080x1920 with a 2160x2160 image gives 0.5 and
        // 0.889, so 0.5, with max 1.0.
        scale = ((ratioW>ratioH) ? ratioH : ratioW);
        minScale=scale;
        maxScale=scale*zoomStep;
        applyScaleAndScroll();
        // Needed because applyScaleAndScroll skips scrolling when the fit scale equals
        // appliedScale.
        scrollToCenter();
    }

    /*
    * Resets the zoom when the current scale is below the scale that fits the view
    */
    @Override
    public void onLayoutChange(View view, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7, int paramInt8) {
        // Resets only when the scale has fallen below the fit scale for the new size, for example
        // after the view grows; larger zooms are kept.
        if (scale < Math.min(getViewWidth()/((float)imageWidth),getViewHeight()/((float)imageHeight))) resetZoom();
    }

    /*
    * Center the scrolling
    */
    private final void scrollToCenter() {
        int viewWidth = getViewWidth();
        int viewHeight = getViewHeight();
        int imaggeWidthAndScale = (int)(scale * (float)imageWidth);
        int imageHeightAndScale = (int)(scale * (float)imageHeight);
        int scrollX = -((viewWidth-imaggeWidthAndScale)/2);
        int scrollY = -((viewHeight-imageHeightAndScale)/2);
        imageView.scrollTo(scrollX, scrollY);}

    /*
    * Measured width of the ImageView, or the fallback width while it is not measured
    */
    private final int getViewWidth() {
        try{
            // The fallback covers the time before the first measure pass, when the measured width
            // is 0.
            return (imageView.getMeasuredWidth() == 0) ? fallbackWidth:imageView.getMeasuredWidth();
        } catch(NullPointerException e){
            return 0;
        }
    }

    /*
    * Measured height of the ImageView, or the fallback height while it is not measured
    */
    private final int getViewHeight() {
        try{
            return (imageView.getMeasuredHeight() == 0) ? fallbackHeight : imageView.getMeasuredHeight();
        } catch(NullPointerException e){
            return 0;
        }

    }

    /*
     * Distance between the first two pointers
     */
    private final float getPointerSpacing(MotionEvent point) {
        // Callers use this only when two or more pointers are down, on pointer-down and after the
        // pointer-count check while pinching.
        float x = point.getX(0) - point.getX(1);
        float y = point.getY(0) - point.getY(1);
        return (float)Math.sqrt(x * x + y * y);
    }

    /**
     * The simple name NullPointerException inside this class resolves to this member type, so the
     * catch clauses here refer to it.
     */
    public static class NullPointerException extends RuntimeException {
    }
}
