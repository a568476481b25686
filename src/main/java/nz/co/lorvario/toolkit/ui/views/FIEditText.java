/*
 * Text field that applies branding values by attribute ID and keeps its padding across background
 * changes. getBrandableAttributes lists background, text, text color, text size and hint, and
 * onBrandableAttributeValueFound picks a setter for each from the value's runtime type, ignoring
 * other IDs and types. Both background setters record the four padding values, apply the
 * background, then restore them. Unlike FICheckBox, they make no API-level adjustment.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FIEditText extends EditText implements IBrandableObject {
    public FIEditText(Context context) {
        super(context);
    }

    public FIEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        return new int[]{
                android.R.attr.background,
                android.R.attr.text,
                android.R.attr.textColor,
                android.R.attr.textSize,
                android.R.attr.hint,
        };
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attributeType, Object attributeValue) {
        try {
            switch (attributeType) {
                case android.R.attr.background:
                    if (attributeValue instanceof Drawable) {
                        this.setBackground((Drawable) attributeValue);
                        return;
                    } else if (attributeValue instanceof Integer) {
                        // An Integer color goes through View.setBackgroundColor, which this class
                        // does not override.
                        this.setBackgroundColor((int) attributeValue);
                        return;
                    }
                    break;
                case android.R.attr.text:
                    // Text and hint are cast to String, so the value must be a String instance.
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
                    // Size is taken as a boxed Float in raw pixels, not in scale-independent
                    // units.
                    this.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) attributeValue);
                    return;
                case android.R.attr.hint:
                    this.setHint((String) attributeValue);
                    return;
            }
        } catch (FIEditTextException e) {
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding is read before the background changes because setting a background may replace
        // it with the drawable's padding; restoring it keeps the text inset as laid out.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackground(background);
        this.setPadding(left, top, right, bottom);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Deprecated variant with the same save-and-restore of padding.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackgroundDrawable(background);
        this.setPadding(left, top, right, bottom);
    }
}
