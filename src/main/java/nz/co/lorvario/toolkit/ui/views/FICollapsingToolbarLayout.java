/*
 * Collapsing toolbar layout whose only brandable attribute is the design library's contentScrim; a
 * value delivered for it is applied as the scrim color, and other attribute IDs are ignored.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.support.design.R;
import android.support.design.widget.CollapsingToolbarLayout;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FICollapsingToolbarLayout extends CollapsingToolbarLayout implements IBrandableObject {
    public FICollapsingToolbarLayout(Context context) {
        super(context);
    }

    public FICollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FICollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        //noinspection TryWithIdenticalCatches
        try {
            // R here is the support design library's, so contentScrim is that library's attribute
            // ID, not a framework one.
            return new int[]{
                    R.attr.contentScrim,
            };
        } catch (FICollapsingToolbarLayoutException e) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attributeType, Object attributeValue) {
        if (attributeType == R.attr.contentScrim) {
            // The value must be a boxed Integer color; the cast unboxes it.
            this.setContentScrimColor((int) attributeValue);
        }
    }
}
