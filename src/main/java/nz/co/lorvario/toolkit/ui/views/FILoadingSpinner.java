package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for ProgressBar.
 */
public class FILoadingSpinner extends ProgressBar implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FILoadingSpinner(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FILoadingSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FILoadingSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        try {
            // Background is the only attribute branded on the spinner, so its progress drawable is
            // left as styled.
            return new int[]{android.R.attr.background};
        } catch (FILoadingSpinnerException ex) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // determine which attribute it is, in order to apply the logic for this particular view
        switch (attr) {
            // A Drawable is used as is, and an Integer is wrapped in a ColorDrawable as a colour.
            // Any other type, including null, changes nothing.
            case android.R.attr.background:
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer) {
                    setBackground(new ColorDrawable((int) value));
                }
                break;
        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding is read before the background changes, because a drawable with its own padding
        // can replace it. Platform View.setBackground forwards to the overridden
        // setBackgroundDrawable, so the restore runs twice with the same outcome.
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
        // Mirrors setBackground so the older setter also keeps the padding.
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        // restore the padding, which setting a background may reset
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
