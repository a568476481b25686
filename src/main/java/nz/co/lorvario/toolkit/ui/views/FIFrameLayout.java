/*
 * Frame layout with one brandable attribute, its background, which is applied from either a
 * Drawable or an Integer color. Both background setters read the current padding, set the
 * background, and re-apply the padding, so branding the background leaves child inset unchanged.
 */
package nz.co.lorvario.toolkit.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class FIFrameLayout extends FrameLayout implements IBrandableObject {

    public FIFrameLayout(Context context) {
        super(context);
    }

    public FIFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FIFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int[] getBrandableAttributes() {
        //noinspection TryWithIdenticalCatches
        try {
            // Only the framework background attribute is offered for branding.
            return new int[] {
                    android.R.attr.background,
            };
        } catch (FIFrameLayoutException e) {
            return null;
        }
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attributeType, Object attributeValue) {
        try {
            switch (attributeType) {
                case android.R.attr.background:
                    if (attributeValue instanceof Drawable) {
                        this.setBackground((Drawable) attributeValue);
                    } else if (attributeValue instanceof Integer) {
                        // A color is wrapped in a ColorDrawable so it goes through the
                        // padding-preserving setBackground below; values of other types are
                        // ignored.
                        this.setBackground(new ColorDrawable((int) attributeValue));
                    }
                    break;
            }
        } catch (FIFrameLayoutException e) {

        }
    }

    @Override
    public void setBackground(Drawable background) {
        // Padding must be read before super.setBackground, since a new background can replace it
        // with the drawable's padding; a layout padded 16 on every side keeps 16 even when the new
        // drawable reports padding of its own.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackground(background);
        this.setPadding(left, top, right, bottom);
    }

    @Deprecated
    @Override
    public void setBackgroundDrawable(Drawable background) {
        // Deprecated path with the same save-and-restore, so both setters behave alike.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackgroundDrawable(background);
        this.setPadding(left, top, right, bottom);
    }
}
