/*
 * A plain View that can be restyled at runtime through IBrandableObject: it reports the background
 * attribute as brandable and applies a delivered value as its background. Both background setters
 * save the four padding values first and reapply them after the superclass call, so a new
 * background does not shift content.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FIView extends View implements IBrandableObject {

    public FIView(Context context) {
        super(context);
    }

    public FIView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIView(
        Context context,
        AttributeSet attrs,
        int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only android.R.attr.background is listed, so onBrandableAttributeValueFound acts on no other
     * id.
     */
    @Override
    public int[] getBrandableAttributes() {
        try {
            return new int[]{android.R.attr.background};
        } catch (FIViewException ignored) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(
        Context context,
        int attrId,
        Object value) {
        // Other attribute ids, and values that are neither a Drawable nor an Integer, are ignored
        // without error.
        if (attrId == android.R.attr.background) {
            if (value instanceof Drawable) {
                setBackground((Drawable) value);
                return;
            }

            // An Integer is taken as a packed ARGB color and wrapped in a solid ColorDrawable.
            if (value instanceof Integer) {
                setBackground(new ColorDrawable((int) value));
            }
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // For example, a left padding of 16 stays 16 even if the new drawable carries padding of
        // its own.
        try {
            // Setting a background resets the padding, so restore it afterwards
            int left = getPaddingLeft();
            int top = getPaddingTop();
            int right = getPaddingRight();
            int bottom = getPaddingBottom();
            super.setBackground(background);
            setPadding(left, top, right, bottom);
        } catch (FIViewException ignored) {
        }
    }

    /**
     * @deprecated Use {@link #setBackground(Drawable)} instead
     */
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // Uses the same padding save-and-restore as setBackground, for callers of the older API.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        setPadding(left, top, right, bottom);
    }
}
