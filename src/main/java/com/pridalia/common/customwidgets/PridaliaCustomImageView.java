package com.pridalia.common.customwidgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The app's themed ImageView used by the legacy layouts. */
public class PridaliaCustomImageView extends ImageView {

    public PridaliaCustomImageView(Context context) {
        super(context);
    }

    public PridaliaCustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PridaliaCustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the image with the given colours; the other names are the same call. */
    public void applyTint(ColorStateList tint) {
        setImageTintList(tint);
    }

    public void setTintColor(ColorStateList tint) {
        setImageTintList(tint);
    }

    public void setTintColors(ColorStateList tint) {
        setImageTintList(tint);
    }

    public void applyColorStateList(ColorStateList tint) {
        setImageTintList(tint);
    }

    public void a(ColorStateList tint) {
        setImageTintList(tint);
    }
}
