package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for ListView.
 */
public class FIListView extends ListView implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FIListView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FIListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FIListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        // Background and divider both have cases in the switch below. Any other ID added here
        // would be ignored.
        return new int[]{android.R.attr.background, android.R.attr.divider};
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // determine which attribute it is, in order to apply the logic for this particular view
        switch (attr) {
            // A Drawable is used as is and an Integer is wrapped as a colour. Any other type,
            // including null, leaves the background unchanged.
            case android.R.attr.background:
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer){
                    setBackground(new ColorDrawable((int) value));
                }
                break;
            // Same value rules as background. A Drawable divider takes its own intrinsic height,
            // which replaces the current divider height.
            case android.R.attr.divider:
                if (value instanceof Drawable) {
                    setDivider((Drawable) value);
                } else if (value instanceof Integer){
                    // setDivider resets the divider height from the drawable's intrinsic height,
                    // and a ColorDrawable has none. The current height is therefore read first and
                    // put back afterwards.
                    int height = getDividerHeight();
                    setDivider(new ColorDrawable((int) value));
                    setDividerHeight(height);
                }
                break;
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding is read before the background changes, because a drawable with its own padding
        // can replace it. Platform View.setBackground forwards to the overridden
        // setBackgroundDrawable, so the padding is restored twice with the same result.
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
        // Mirrors setBackground so that the older setter also keeps the padding.
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        // restore the padding, which setting a background may reset
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
