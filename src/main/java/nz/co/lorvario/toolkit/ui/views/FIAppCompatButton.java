/*
 * An AppCompatButton that takes branding overrides for its background, text and text colour.
 * getBrandableAttributes lists those three attribute ids. onBrandableAttributeValueFound applies a
 * value by attribute id, after checking its runtime type. setRippleBackground separately wraps a
 * drawable resource in a ripple of a colour resource.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Button whose background, text and text colour can be overridden by the branding engine.
 */
public class FIAppCompatButton extends AppCompatButton implements IBrandableObject {

    public FIAppCompatButton(Context context) {
        super(context);
    }

    public FIAppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIAppCompatButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Uses the drawable as the background, inside a ripple of the given colour. */
    public void setRippleBackground(int drawableRes, int rippleColorRes) {
        Context context = getContext();
        // The mask is null, so the ripple is clipped to the content drawable.
        ColorStateList rippleColor = ColorStateList.valueOf(context.getColor(rippleColorRes));
        setBackground(new RippleDrawable(rippleColor, context.getDrawable(drawableRes), null));
    }

    @Override
    public int[] getBrandableAttributes() {
        // A new array is built on each call, so a caller that changes it does not affect later
        // calls.
        return new int[] {
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
        };
    }

    @Override
    public void onBrandableAttributeValueFound(final Context context, final int attribute, Object value) {
        switch (attribute) {
            case android.R.attr.background:
                // A background may arrive as a Drawable, or as an Integer colour that is wrapped
                // in a ColorDrawable. A value of any other type, including null, is ignored and
                // the current background stays.
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer) {
                    setBackground(new ColorDrawable((int) value));
                }
                break;
            case android.R.attr.text:
                // Text that is not a CharSequence, such as null, leaves the current text
                // unchanged.
                if (value instanceof CharSequence) {
                    setText((CharSequence) value);
                }
                break;
            case android.R.attr.textColor:
                // A ColorStateList keeps its per-state colours, while an Integer sets one colour
                // for every state. Any other value is ignored.
                if (value instanceof ColorStateList) {
                    setTextColor((ColorStateList) value);
                } else if (value instanceof Integer) {
                    setTextColor((int) value);
                }
                break;
            default:
                break;
        }
    }
}
