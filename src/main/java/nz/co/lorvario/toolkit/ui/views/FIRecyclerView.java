package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for RecyclerView.
 */
public class FIRecyclerView extends RecyclerView implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FIRecyclerView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FIRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        try {
            // Background is the only attribute this list applies during branding.
            return new int[]{android.R.attr.background};
        } catch (FIRecyclerViewException ex) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // determine which attribute it is, in order to apply the logic for this particular view
        switch (attr) {
            // A Drawable is used as is, and an Integer is wrapped in a ColorDrawable as a colour.
            // Any other type, including null, leaves the background unchanged.
            case android.R.attr.background:
                if (value instanceof Drawable) {
                    setBackground((Drawable) value);
                } else if (value instanceof Integer){
                    setBackground(new ColorDrawable((int) value));
                }
                break;
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Only this setter is overridden, because platform View.setBackground forwards to
        // setBackgroundDrawable. Both entry points therefore keep the padding read here before the
        // background changes.
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();
        final int paddingRight = getPaddingRight();
        final int paddingBottom = getPaddingBottom();
        super.setBackgroundDrawable(background);
        // restore the padding, which setting a background may reset
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }
}
