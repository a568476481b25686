/*
 * Floating action button whose icon tint and background tint are set from branding values keyed by
 * this toolkit's own attribute IDs. The two setters are chosen by attribute ID, and the background
 * tint also by value type; other IDs are ignored.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;

import nz.co.lorvario.toolkit.R;
import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FIFloatingActionButton extends FloatingActionButton implements IBrandableObject {
    public FIFloatingActionButton(Context context) {
        super(context);
    }

    public FIFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getBrandableAttributes() {
        return new int[]{
                R.attr.floatingActionButtonTint,
                R.attr.floatingActionButtonBackgroundTint
        };
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attributeType, Object attributeValue) {
        try {
            if (R.attr.floatingActionButtonTint == attributeType) {
                // mutate gives the icon its own drawable state so the tint does not spread to
                // other views sharing that drawable; the value must be a boxed Integer.
                getDrawable().mutate().setTint((Integer) attributeValue);
            } else if (R.attr.floatingActionButtonBackgroundTint == attributeType) {
                if (attributeValue instanceof ColorStateList) {
                    setBackgroundTintList((ColorStateList) attributeValue);
                } else if (attributeValue instanceof Integer) {
                    // A single color becomes a ColorStateList that uses that color for every
                    // state.
                    setBackgroundTintList(ColorStateList.valueOf((int) attributeValue));
                }
            }
        } catch (FIFloatingActionButtonException e) {
        }
    }

}
