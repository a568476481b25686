package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Stand-in: the wrapping label of a tile. Its text size can be scaled by a factor of the size it was first given.
 */
public class FIAutoWrapTextView extends FITextView {

    private float baseTextSize = -1f;

    public FIAutoWrapTextView(Context context) {
        super(context);
    }

    public FIAutoWrapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextSizeFactor(Float multiplier) {
        if (baseTextSize < 0f) {
            baseTextSize = getTextSize();
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, baseTextSize * (multiplier == null ? 1f : multiplier));
    }
}
