package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for ImageView.
 */
public class FIImageView extends AppCompatImageView implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FIImageView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context  Context to use
     * @param attrs    attributes for view
     * @param defStyle style type
     */
    public FIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] getBrandableAttributes() {
        // Each ID returned here needs a matching case in onBrandableAttributeValueFound. IDs
        // without a case are ignored there.
        return new int[]{android.R.attr.src, android.R.attr.tint};
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // A src value must be a Drawable or null, or the cast throws ClassCastException. A tint
        // value is applied only when it is an Integer colour; other types are skipped.
        switch (attr) {
            case android.R.attr.src:
                setImageDrawable((Drawable) value);
                break;
            case android.R.attr.tint:
                if (value instanceof Integer) {
                    // The colour is applied as a colour filter in SRC_ATOP mode over whatever
                    // drawable is current.
                    setColorFilter((int) value);
                }
                break;
        }
    }
}
