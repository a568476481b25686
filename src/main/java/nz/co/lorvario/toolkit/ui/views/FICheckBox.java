/*
 * Check box that takes branding values by attribute ID and keeps its padding when its background
 * changes. getBrandableAttributes names five framework attributes, and
 * onBrandableAttributeValueFound applies a value for each, choosing the setter from the value's
 * runtime type. Each background path (the Integer overload of setBackgroundColor, setBackground
 * and setBackgroundDrawable) reads the padding first and re-applies it after the background is
 * set. On API 16 and below, each of these paths also adds 30 to the left padding.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FICheckBox extends CheckBox implements IBrandableObject {
    public FICheckBox(Context context) {
        super(context);
    }

    public FICheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FICheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes a boxed Integer, so it overloads View.setBackgroundColor(int) rather than overriding
     * it, and a call with a primitive int resolves to the inherited method. On API 16 or lower
     * each call adds another 30 to the current left padding, so a left padding of 10 becomes 40,
     * then 70 on a second call.
     */
    public void setBackgroundColor(Integer color) {
        int left = getPaddingLeft();
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            left += 30;
        }
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        // Setting a background can replace the view's padding with the drawable's own, so the
        // values read above are re-applied afterwards.
        super.setBackgroundColor(color);
        setPadding(left, top, right, bottom);
    }

    @Override
    public int[] getBrandableAttributes() {
        return new int[]{
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.textSize,
                android.R.attr.checked,
        };
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attributeType, Object attributeValue) {
        try {
            // Unknown attribute IDs and values of unexpected types fall through and are ignored;
            // return and break both end the call here.
            switch (attributeType) {
                case android.R.attr.background:
                    if (attributeValue instanceof Drawable) {
                        this.setBackground((Drawable) attributeValue);
                        return;
                    } else if (attributeValue instanceof Integer) {
                        // A plain color is wrapped in a ColorDrawable so it goes through the
                        // overridden setBackground and keeps the padding.
                        this.setBackground(new ColorDrawable((int) attributeValue));
                        return;
                    }
                    break;
                case android.R.attr.text:
                    this.setText((String) attributeValue);
                    return;
                case android.R.attr.textColor:
                    if (attributeValue instanceof ColorStateList) {
                        this.setTextColor((ColorStateList) attributeValue);
                        return;
                    } else if (attributeValue instanceof Integer) {
                        this.setTextColor((int) attributeValue);
                        return;
                    }
                    break;
                case android.R.attr.textSize:
                    // The value must be a boxed Float in pixels; 24f gives 24 px text whatever the
                    // screen density.
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) attributeValue);
                    return;
                case android.R.attr.checked:
                    // The cast unboxes the value, so it must arrive as a Boolean.
                    this.setChecked((boolean) attributeValue);
                    return;
            }
        } catch (FICheckBoxException e) {
        }
    }

    /**
     * Same read-and-restore of padding as setBackgroundColor, including the extra 30 of left
     * padding on API 16 and below.
     */
    @Override
    public void setBackground(Drawable background) {
        int left = getPaddingLeft();
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            left += 30;
        }
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackground(background);
        this.setPadding(left, top, right, bottom);
    }

    /**
     * Deprecated path kept in line with setBackground so either call preserves padding.
     */
    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        int left = getPaddingLeft();
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
            left += 30;
        }
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackgroundDrawable(background);
        this.setPadding(left, top, right, bottom);
    }
}
