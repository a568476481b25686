package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for RelativeLayout.
 */
public class FIRelativeLayout extends RelativeLayout implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FIRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        try {
            // Background is the only attribute this layout applies during branding.
            return new int[]{android.R.attr.background};
        } catch (FIRelativeLayoutException ex) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // determine which attribute it is, in order to apply the logic for this particular view
        try {
            // A Drawable value is used as is, and an Integer is taken as a colour and wrapped in a
            // ColorDrawable. Any other type, including null, leaves the background unchanged.
            switch (attr) {
                case android.R.attr.background:
                    if (value instanceof Drawable) {
                        setBackground((Drawable) value);
                    } else if (value instanceof Integer){
                        setBackground(new ColorDrawable((int) value));
                    }
                    break;
            }
        } catch (FIRelativeLayoutException ex) {
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding is read before the background changes, because a drawable with its own padding
        // can replace it. Platform View.setBackground forwards to the overridden
        // setBackgroundDrawable, so this save and restore runs twice with the same result.
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        super.setBackground(background);
        // restore the padding, which setting a background may reset
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        // Kept in step with setBackground so that callers of the older setter also keep their
        // padding.
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        // restore the padding, which setting a background may reset
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
