/*
 * Sizes a TextureView to follow an aspect ratio given through setAspectRatio. Each call stores the
 * ratio and asks for a new layout, and onMeasure then derives one side from the size the parent
 * offers. Until both ratio parts are non-zero, the view takes the parent's size unchanged.
 * resizeMode is fixed at 1 here, so the width is kept and the height is derived from it.
 */
package nz.co.lorvario.phone.shared.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

import com.pridalia.touchbanking.XorStrings;

/**
 * A {@link View} that can be adjusted to a specified
 * aspect ratio.
 */
public class AutoFitTextureView extends TextureView {

    /**
     * A zero in either part means no ratio is set. setAspectRatio accepts zero, so passing 0 turns
     * fitting off again.
     */
    private int ratioWidth = 0;
    private int ratioHeight = 0;

    // 1: fit width, 2: fit height, otherwise fit inside both
    private int resizeMode = 1;

    public AutoFitTextureView(Context context) {
        this(context, null);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set Aspect Ratio
     * @param width int
     * @param height int
     */
    public void setAspectRatio(final int width, final int height) {

        // Only negative sizes are rejected; zero passes and disables fitting in onMeasure.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException(XorStrings.getChars(26, "Irfx>|aollp%db(golmygyu?"));
        }

        ratioWidth = width;
        ratioHeight = height;

        // Without this the new ratio would not apply until some other change triggered a measure
        // pass.
        requestLayout();

    }

    /**
     * {@inheritDoc}
     *
     * @param widthMeasureSpec int
     * @param heightMeasureSpec int
     */
    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);

        // This check also keeps the divisions below from dividing by zero.
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else {

            switch (resizeMode) {
                case 1:
                    // Example: width 1080 with ratio 4:3 gives height 1080*3/4 = 810. Integer
                    // division rounds down.
                    setMeasuredDimension(width, width * ratioHeight / ratioWidth);
                    break;

                case 2:
                    int adjustedWidth = height * ratioWidth / ratioHeight;
                    setMeasuredDimension(adjustedWidth, height);
                    break;

                default:
                    // Keeps whichever side fits. With width 1000, height 600 and ratio 16:9,
                    // 600*16/9 = 1066, so 1000 < 1066 and the height becomes 1000*9/16 = 562.
                    if (width < height * ratioWidth / ratioHeight) {
                        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
                    } else {
                        adjustedWidth = height * ratioWidth / ratioHeight;
                        setMeasuredDimension(adjustedWidth, height);
                    }
            }
        }
    }
}
