package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

/**
 * Colours buttons (and the status bar) from the theme's primary colour.
 */
public final class ButtonStyler {

    private ButtonStyler() {
    }

    public static int resolveThemeColor(int attr, Context context) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /** Sets the status bar to a darker shade of the given colour. */
    public static void setDarkStatusBar(Activity activity, int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        activity.getWindow().setStatusBarColor(Color.HSVToColor(Color.alpha(color), hsv));
    }

    private static int primaryColor(View view) {
        return resolveThemeColor(android.R.attr.colorPrimary, view.getContext());
    }

    private static int highlightColor(View view) {
        return resolveThemeColor(android.R.attr.colorControlHighlight, view.getContext());
    }

    /** Filled with the primary colour, with a touch ripple. */
    public static void applyPrimaryRipple(View button) {
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(highlightColor(button)),
                new ColorDrawable(primaryColor(button)), null));
    }

    /** Keeps its own background and adds a touch ripple over it. */
    public static void applySecondaryRipple(View button) {
        Drawable background = button.getBackground();
        button.setBackground(new RippleDrawable(ColorStateList.valueOf(highlightColor(button)),
                background, background == null ? new ColorDrawable(Color.WHITE) : null));
    }

    /** Primary-coloured background with white text. */
    public static void applyPrimaryStyle(View button) {
        button.setBackgroundTintList(ColorStateList.valueOf(primaryColor(button)));
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(Color.WHITE);
        }
    }

    /** Transparent background with primary-coloured text. */
    public static void applySecondaryStyle(View button) {
        button.setBackgroundColor(Color.TRANSPARENT);
        if (button instanceof TextView) {
            ((TextView) button).setTextColor(primaryColor(button));
        }
    }

    public static void style(View button) {
        applyPrimaryStyle(button);
    }

    public static void apply(View button) {
        applyPrimaryRipple(button);
    }
}
