/*
 * Tab layout that reports two design-library attributes as brandable and applies branded colours
 * to the selected-tab indicator and the selected-tab text.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.R;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FITabLayout extends TabLayout implements IBrandableObject {
    public FITabLayout(Context context) {
        super(context);
    }

    public FITabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FITabLayout(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        // The branding callback below expects an Integer colour for both attributes, since it
        // casts the value directly to int.
        return new int[] {R.attr.tabIndicatorColor, R.attr.tabSelectedTextColor};
    }

    @Override
    public void onBrandableAttributeValueFound(final Context context, final int attribute, Object value) {
        if (R.attr.tabIndicatorColor == attribute) {
            setSelectedTabIndicatorColor((int) value);
        } else if (R.attr.tabSelectedTextColor == attribute) {
            // Only the selected colour is replaced: the current list's default colour is kept as
            // the normal tab text colour, so unselected tabs keep their existing look.
            ColorStateList currentColorStateList = getTabTextColors();
            setTabTextColors(currentColorStateList.getDefaultColor(), (int) value);
        }
    }
}
