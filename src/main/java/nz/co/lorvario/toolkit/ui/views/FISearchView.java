package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SearchView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

/**
 * Custom view class for SearchView.
 */
public class FISearchView extends SearchView implements IBrandableObject {

    /**
     * Constructor
     *
     * @param context Context to use
     */
    public FISearchView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context Context to use
     * @param attrs   attributes for view
     */
    public FISearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context      Context to use
     * @param attrs        attributes for view
     * @param defStyleAttr style type
     */
    public FISearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        try {
            // Only the query hint is brandable on the search view.
            return new int[]{android.R.attr.queryHint};
        } catch (FISearchViewException ex) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value) {
        // The value must be a String or null. Any other type, even another CharSequence, makes the
        // cast throw ClassCastException.
        switch (attr) {
            case android.R.attr.queryHint:
                setQueryHint((String) value);
                break;
        }
    }
}
