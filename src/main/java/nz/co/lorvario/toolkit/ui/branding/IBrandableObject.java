package nz.co.lorvario.toolkit.ui.branding;

import android.content.Context;

/**
 * A view whose attributes the branding engine can override with the values of a downloaded stylesheet.
 */
public interface IBrandableObject {

    /** The attribute ids that the view takes brand overrides for. */
    int[] getBrandableAttributes();

    /** Applies the brand's value for one of the view's brandable attributes. */
    void onBrandableAttributeValueFound(Context context, int attribute, Object value);
}
