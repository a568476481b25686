/*
 * Both constructors inflate the common_lower_title_bar layout into the bar and cache its title
 * text and title image views. The XML constructor then reads the title_text attribute into the
 * text view. Branding also updates these views: getBrandableAttributes adds title_text to the
 * superclass's list. onBrandableAttributeValueFound applies title_text, show_image and image_src
 * values and hands any other attribute to the superclass. The public setters change the same two
 * cached views.
 */
package com.pridalia.coremodule.ui.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridalia.coremodule.R;

import nz.co.lorvario.toolkit.ui.views.FIFrameLayout;
import nz.co.lorvario.toolkit.ui.views.FITintedImageView;

/**
 * Title bar with a title text and an optional image, inflated from
 * the common_lower_title_bar layout.
 */
public class LowerTitleBar extends FIFrameLayout {

    /**
     * Both views are looked up in initViews, which each constructor runs, either directly or
     * through readAttributes.
     */
    private TextView titleText;
    private FITintedImageView titleImage;

    public LowerTitleBar(Context context) {
        super(context);
        initViews(context);
    }

    public LowerTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // readAttributes inflates the views before reading attributes, because the title text view
        // must exist before the loop sets its text.
        readAttributes(context, attrs);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Because attachToRoot is true, inflate returns this bar, so the lookups below search the
        // bar's own children.
        View root = inflater.inflate(R.layout.common_lower_title_bar, this, true);
        titleText = (TextView) root.findViewById(R.id.lower_title_text);
        titleImage = (FITintedImageView) root.findViewById(R.id.lower_title_image);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        initViews(context);
        TypedArray a = null;

        if (Integer.parseInt("0") == 0) {
            a  = context.obtainStyledAttributes(attrs, R.styleable.LowerTitleBar);
        }

        // Only the attributes actually set in XML are visited. The loop stops after title_text
        // because it is the only attribute handled here.
        final int cnt = a.getIndexCount();
        for (int i = 0; i < cnt; ++i) {
            int attr = a.getIndex(i);

            if (attr == R.styleable.LowerTitleBar_title_text) {
                String titleTextValue = a.getString(attr);
                titleText.setText(titleTextValue);
                break;
            }
        }

        // The TypedArray is recycled once reading is done, since the loop only reads from it.
        a.recycle();
    }

    /**
     * Shows the title image and sets its resource.
     * @param resource The resource.
     */
    public void setTitleImageResource(int resource) {
        // The image is made visible so that a resource set here shows even if show_image had
        // hidden it.
        if (Integer.parseInt("0") == 0) {
            this.titleImage.setVisibility(View.VISIBLE);
        }
        this.titleImage.setImageResource(resource);
    }

    /**
     * Sets the title displayed on the bar.
     * @param title The title.
     */
    public void setTitleText(String title){
        try {
            this.titleText.setText(title);
        }catch (LowerTitleBar$Exception ignor){

        }
    }

    @Override
    public int[] getBrandableAttributes() {
        // Get the list from the superclass, then append just one more.
        int[] superAttrs = super.getBrandableAttributes();
        int [] thisAttrs = null;
        if (Integer.parseInt("0") == 0) {
            thisAttrs = new int[superAttrs.length + 1];
        }

        if (Integer.parseInt("0") == 0) {
            System.arraycopy(superAttrs, 0 , thisAttrs, 0, superAttrs.length);
        }

        // The last slot holds the added attribute: for a superclass list of 3, the array has
        // length 4 and index 3 holds title_text.
        thisAttrs[thisAttrs.length - 1] = R.attr.title_text;
        return thisAttrs;
    }

    @Override
    public void onBrandableAttributeValueFound(Context context, int attr, Object value){
        // Values are cast by attribute: a String for title_text, a Boolean for show_image and an
        // Integer resource id for image_src. A null show_image or image_src value leaves the image
        // unchanged.
        if (attr == R.attr.title_text) {
            titleText.setText((String) value);
        } else if (attr == R.attr.show_image) {
            if (value != null) {
                int visible = ((Boolean) value).booleanValue() ? View.VISIBLE : View.GONE;
                titleImage.setVisibility(visible);
            }
        } else if (attr == R.attr.image_src) {
            if (value != null) {
                titleImage.setImageResource(((Integer) value).intValue());
            }
        } else {
            // Any attribute not handled here goes to the superclass, so its own brandable
            // attributes still apply.
            super.onBrandableAttributeValueFound(context, attr, value);
        }
    }
}
