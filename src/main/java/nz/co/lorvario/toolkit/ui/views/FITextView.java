package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Text view whose background, text, text colour, text size and hint can be overridden by the
 * branding engine.
 */
public class FITextView extends TextView implements IBrandableObject {
    public FITextView(Context context) {
        super(context);
    }

    public FITextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FITextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Implement this interface class to allow the branding engine to detect any specific custom
     * attributes. These will be used when a stylesheet is loaded in order to update the values
     * in your view.
     *
     * @return An integer array of attributes IDs that are supported for brand overrides.
     */
    @Override
    public int[] getBrandableAttributes() {
        return new int[] {
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.textSize,
                android.R.attr.hint,
        };
    }

    /**
     * Provide the view with a handler that can update the value of the specified custom attribute.
     *
     * @param attribute The attribute ID that has been detected.
     * @param value The value that has been provided by the branding API.
     */
    @Override
    public void onBrandableAttributeValueFound(final Context context, final int attribute, Object value) {
        switch (attribute) {
            case android.R.attr.background:
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer) {
                    // An Integer is taken as a solid colour and wrapped in a ColorDrawable. Other
                    // types are ignored.
                    setBackground(new ColorDrawable((int) value));
                }
                break;

            case android.R.attr.textColor:
                // Accepts a colour state list or a single ARGB int.
                if (value instanceof ColorStateList) {
                    setTextColor((ColorStateList) value);
                } else if (value instanceof Integer) {
                    setTextColor((int) value);
                }
                break;

            case android.R.attr.textSize:
                // The value must be a Float that is already in pixels, because it is not scaled as
                // sp. For example, 32f always gives 32 px whatever the font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) value);
                break;

            case android.R.attr.text:
                setText((String) value);
                break;

            case android.R.attr.hint:
                setHint((String) value);
                break;
        }
    }
}
