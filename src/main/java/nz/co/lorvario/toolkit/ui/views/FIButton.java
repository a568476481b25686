package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Plain (non-AppCompat) button of the toolkit; its background can be given a ripple.
 */
public class FIButton extends Button {

    public FIButton(Context context) {
        super(context);
    }

    public FIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Wraps the drawable resource in a ripple of the given colour resource and uses it as background. */
    public void setRippleBackground(int drawableRes, int rippleColorRes) {
        Context context = getContext();
        ColorStateList rippleColor = ColorStateList.valueOf(context.getColor(rippleColorRes));
        setBackground(new RippleDrawable(rippleColor, context.getDrawable(drawableRes), null));
    }
}
