package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.appcompat.R;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Toolbar whose title and subtitle colours, icon tint and background can be overridden by the
 * branding engine.
 */
public class FIToolbar extends Toolbar implements IBrandableObject {
    public FIToolbar(Context context) {
        super(context);
    }

    public FIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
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
                R.attr.titleTextColor,
                R.attr.subtitleTextColor,
                R.attr.colorPrimary,
                R.attr.colorControlNormal,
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
        // Title and subtitle values must be Integer colours, or the cast fails.
        if (R.attr.titleTextColor == attribute) {
            setTitleTextColor((int) value);
        } else if (R.attr.subtitleTextColor == attribute) {
            setSubtitleTextColor((int) value);
        } else if (R.attr.colorControlNormal == attribute) {
            // Tints only the ImageButtons that are direct children at this moment, such as the
            // navigation button. Buttons added later or nested deeper keep their colour.
            for (int i = 0; i < this.getChildCount(); i++) {
                View child = this.getChildAt(i);
                if (child instanceof ImageButton) {
                    ImageButton button = (ImageButton) child;
                    // Each button must already have a drawable. MULTIPLY scales each channel, so a
                    // white icon takes the given colour, and 0xFF808080 turns white into mid grey.
                    button.getDrawable().setColorFilter((int) value, PorterDuff.Mode.MULTIPLY);
                }
            }
        } else if (R.attr.colorPrimary == attribute) {
            // colorPrimary becomes the toolbar background, either as a Drawable or as a solid
            // Integer colour.
            if (value instanceof Drawable) {
                setBackground((Drawable) value);
            } else if (value instanceof Integer) {
                setBackground(new ColorDrawable((int) value));
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Keep the current padding, which setting a background may reset.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        // The padding must be read before this call, because a background with its own padding can
        // replace it.
        super.setBackground(background);
        setPadding(left, top, right, bottom);
    }
}
