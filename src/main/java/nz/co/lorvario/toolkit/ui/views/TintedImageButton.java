/*
 * An ImageButton that tints its image with a ColorStateList, read from the FITintedImageView tint
 * attribute on inflation or set later through branding or setTintList. The color for the current
 * drawable state is applied as a color filter, and drawableStateChanged reapplies it when a
 * stateful tint list sees a state change such as press or focus. Branding can also replace the
 * image and the background, with padding kept across background changes.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class TintedImageButton extends ImageButton implements IBrandableObject {

    /**
     * The tint colors, or <code>null</code> if this {@link
     * android.widget.ImageView} does not have a tint color.
     */
    private ColorStateList tintList;

    public TintedImageButton(Context context) {
        super(context);
    }

    public TintedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadTintAttributes(context, attrs, 0);
    }

    public TintedImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadTintAttributes(context, attrs, defStyle);
    }

    /**
     * Callers must ensure tintList is non-null; the color matching the current drawable state is
     * used, or 0 when no state in the list matches.
     */
    private final void updateTintFilter() {
        setColorFilter(tintList.getColorForState(
            Integer.parseInt("0") != 0 ? null : getDrawableState(),
            0));
    }

    /**
     * Only the attribute-set constructors call this, so a button built from code alone starts with
     * tintList null until setTintList is called.
     */
    private final void loadTintAttributes(
        Context context,
        AttributeSet attrs,
        int defStyle) {
        TypedArray a = context
            .obtainStyledAttributes(attrs, R.styleable.FITintedImageView, defStyle, 0);
        // Yields null when the tint attribute is absent; recycle then returns the TypedArray for
        // reuse.
        tintList = a.getColorStateList(R.styleable.FITintedImageView_tint);
        a.recycle();
    }

    public void setTintList(ColorStateList tint) {
        try {
            this.tintList = tint;
            super.setColorFilter(tintList.getColorForState(getDrawableState(), 0));
        } catch (TintedImageButtonException ignored) {
        }
    }

    @Override
    public void drawableStateChanged() {
        try {
            super.drawableStateChanged();

            // A non-stateful list has its single color applied once by setTintList, so it needs no
            // refresh here.
            if (tintList != null && tintList.isStateful()) {
                updateTintFilter();
            }
        } catch (TintedImageButtonException ignored) {
        }
    }

    @Override
    public int[] getBrandableAttributes() {
        return new int[]{android.R.attr.src, android.R.attr.background, R.attr.tint};
    }

    @Override
    public void onBrandableAttributeValueFound(
        Context context,
        int attrId,
        Object value) {
        if (attrId == R.attr.tint) {
            if (value instanceof ColorStateList) {
                setTintList((ColorStateList) value);
                return;
            }

            if (value instanceof Integer) {
                // ColorStateList.valueOf makes a one-color list, so, for example, 0xFF00FF00 tints
                // green in every state.
                setTintList(ColorStateList.valueOf((int) value));
            }
        } else if (attrId == android.R.attr.src) {
            // For src and background, the value is cast straight to Drawable.
            setImageDrawable((Drawable) value);
        } else if (attrId == android.R.attr.background) {
            setBackground((Drawable) value);
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Setting a background resets the padding, so restore it afterwards
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        super.setBackground(background);
        setPadding(left, top, right, bottom);
    }

    /**
     * @deprecated Use {@link #setBackground(Drawable)} instead
     */
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        setPadding(left, top, right, bottom);
    }
}
