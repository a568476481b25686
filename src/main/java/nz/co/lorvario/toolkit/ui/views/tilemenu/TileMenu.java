/*
 * A grid of tiles that turns off overscroll and takes its background from branding.
 * getBrandableAttributes asks for the background attribute, and onBrandableAttributeValueFound
 * applies the value found for it. Both background setters keep the current padding when the
 * background changes.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.GridView;

import nz.co.lorvario.toolkit.ui.branding.IBrandableObject;

public class TileMenu extends GridView implements IBrandableObject {

    public TileMenu(Context context) {
        this(context, null);
    }

    public TileMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so overscroll is disabled however the menu is created.
     */
    public TileMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // disable overscrolling
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // OVER_SCROLL_NEVER needs API 9 (Gingerbread), hence the version check.
            this.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER);
        }
    }

    public int[] getBrandableAttributes() {
        try {
            // The branding callback below handles this attribute alone.
            return new int[]{android.R.attr.background};
        }catch(TileMenu$NullPointerException ex){
            return null;
        }
    }

    public void onBrandableAttributeValueFound(Context context, int elementId, Object value) {
        try {
            switch( elementId ) {
                case android.R.attr.background:
                    // A Drawable is used as it is; an Integer is treated as a color and wrapped in
                    // a ColorDrawable; any other type is ignored.
                    if (value instanceof Drawable) {
                        this.setBackground((Drawable) value);
                    } else if (value instanceof Integer) {
                        this.setBackground(new ColorDrawable((Integer) value));
                    }
                    break;
            }
        }catch(TileMenu$NullPointerException ex){}
    }

    public void setBackground(Drawable d) {
        // Padding is saved because a new background can replace the view's padding with the
        // drawable's own; restoring it afterwards keeps the grid's insets.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackground(d);

        this.setPadding(left, top, right, bottom);
    }

    @Deprecated
    public void setBackgroundDrawable(Drawable d) {
        // Same save-and-restore of padding as setBackground, for the older background API.
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = getPaddingRight();
        int bottom = getPaddingBottom();

        super.setBackgroundDrawable(d);

        this.setPadding(left, top, right, bottom);
    }
}
