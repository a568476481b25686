/*
 * Styling helpers built on Android's color, theme, window and reflection APIs. Colors are darkened
 * in HSV space or resolved from theme attributes, and resolveThemeColor falls back to
 * resolveThemeAttrData when the attribute does not name a color resource. setDarkStatusBar passes
 * the result of darkenColor to setStatusBarColor. The ripple helpers act only on Android 5.0 and
 * 5.1 and only on the two FI button types. setCursorColor reaches TextView internals by reflection
 * to recolor the cursor and the selection handles.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.R;

import java.lang.reflect.Field;

import nz.co.lorvario.toolkit.ui.branding.ResourceTypes;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.FIButton;

/**
 * This class is used to manage the style.
 */
public class ViewStyler {

    /**
     * setDarkStatusBar multiplies the HSV value by this, so a brightness of 0.7 ends near 0.5
     * while hue and saturation stay the same.
     */
    public static final float DARKEN_FACTOR = 0.71428573F;

    /**
     * Converts to HSV, scales only the value (index 2) by factor and converts back, so a factor of
     * 0 gives black. Color.HSVToColor without an alpha argument returns an opaque color, so any
     * alpha in the input is lost.
     */
    public static int darkenColor(int color, float factor) {
        float[] hsv = new float[3];
        if (Integer.parseInt("0") != 0) {
            hsv = null;
        } else {
            Color.colorToHSV(color, hsv);
        }
        hsv[2] *= factor;
        return Color.HSVToColor(hsv);
    }

    /**
     * Returns a color int for a theme attribute. The attribute is first read as a resource
     * reference. If there is one and its type name, upper-cased, parses to ResourceTypes.Color,
     * the color is loaded from resources; otherwise the raw attribute data is returned.
     */
    public static int resolveThemeColor(int attrResourceId, Context context) {
        Resources.Theme theme = context.getTheme();
        int resId;
        int[] attrs = null;
        if (Integer.parseInt("0") == 0) {
            attrs = new int[1];
            attrs[0] = attrResourceId;
        }
        if (Integer.parseInt("0") == 0) {
            TypedArray tArray = theme.obtainStyledAttributes(attrs);
            // getIndex(0) picks the first attribute the theme defined. -1 is returned when the
            // value is not a resource reference, for example an inline color literal.
            resId = tArray.getResourceId(tArray.getIndex(0), -1);
        } else {
            resId = 1;
        }
        if (resId != -1) {
            Resources r = context.getResources();
            String s = null;
            if (Integer.parseInt("0") == 0) {
                s = r.getResourceTypeName(resId).toUpperCase();
            }
            if (ResourceTypes.parseString(s).equals(ResourceTypes.Color)) {
                return context.getResources().getColor(resId);
            }
        }

        // This path is reached for inline values and for references that are not colors.
        return resolveThemeAttrData(attrResourceId, context.getTheme());
    }

    public static int resolveThemeAttrData(int attrResourceId, Resources.Theme theme) {
        TypedValue val = new TypedValue();
        if (Integer.parseInt("0") != 0) {
            val = null;
        } else {
            // resolveRefs set to true follows references down to the final value. If the theme
            // lacks the attribute, the call returns false and data keeps its initial 0, which is
            // transparent black as a color.
            theme.resolveAttribute(attrResourceId, val, true);
        }
        return val.data;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        if (Integer.parseInt("0") != 0) {
            window = null;
        } else {
            // Translucent status must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added for
            // the color to show. Window.setStatusBarColor exists only from API 21, so callers must
            // run on that level or later.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void applyPrimaryRipple(Button button)
    {
        // Matches only API 21 and 22 exactly. On any other version, or for a Button that is
        // neither FI type, the button is left unchanged.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            if (button instanceof FIAppCompatButton)
            {
                FIAppCompatButton fiButton = (FIAppCompatButton) button;
                fiButton.setRippleBackground(R.drawable.primary_button_selector,R.color.ripple);
            }
            else if (button instanceof FIButton)
            {
                FIButton fiButton = (FIButton) button;
                fiButton.setRippleBackground(R.drawable.primary_button_selector,R.color.ripple);
            }
        }
    }

    public static void applySecondaryRipple(Button button)
    {
        // Same version and type rules as applyPrimaryRipple, but with the secondary button
        // selector.
        if (android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)
        {
            if (button instanceof FIAppCompatButton)
            {
                FIAppCompatButton fiButton = (FIAppCompatButton) button;
                fiButton.setRippleBackground(R.drawable.secondary_button_selector,R.color.ripple);
            }
            else if (button instanceof FIButton)
            {
                FIButton fiButton = (FIButton) button;
                fiButton.setRippleBackground(R.drawable.secondary_button_selector,R.color.ripple);
            }
        }
    }

    /**
     * Tints the cursor and selection handle drawables of a TextView via reflection.
     *
     * @param textView the TextView which we want to set its cursor color.
     * @param color the color which we want to change cursor of text.
     */
    public static void setCursorColor(TextView textView, int color)
    {
        Field editorField = null;
        Field cursorDrawableResField = null;
        Field selectHandleLeftResField = null;
        Field selectHandleRightResField = null;
        Field selectHandleCenterResField = null;
        // Only NoSuchFieldException and IllegalAccessException are swallowed. Other errors reach
        // the caller, such as IllegalArgumentException from Field.set when a field's type does not
        // match.
        try
        {

            if (Integer.parseInt("0") == 0) {
                // The field names are built at run time by R$1.toString and TextDecoder.getChars.
                // All five are looked up on TextView itself, because getDeclaredField does not
                // search superclasses.
                editorField = TextView.class.getDeclaredField(R$1.toString("", 39 + 33));
            }

            if (Integer.parseInt("0") == 0) {
                cursorDrawableResField = TextView.class.getDeclaredField(R$1.toString("", -52 + 94));
            }

            if (Integer.parseInt("0") == 0) {
                selectHandleLeftResField = TextView.class.getDeclaredField(R$1.toString("", 202));
            }

            if (Integer.parseInt("0") == 0) {
                selectHandleRightResField = TextView.class.getDeclaredField(TextDecoder.getChars(349 / 109, ""));
            }

            if (Integer.parseInt("0") == 0) {
                selectHandleCenterResField = TextView.class.getDeclaredField(R$1.toString("", 31 - 42));
            }

            if (!(Integer.parseInt("0") != 0)) {
                editorField.setAccessible(true);
            }

            if (!(Integer.parseInt("0") != 0)) {
                cursorDrawableResField.setAccessible(true);
            }

            if (!(Integer.parseInt("0") != 0)) {
                selectHandleLeftResField.setAccessible(true);
            }

            if (!(Integer.parseInt("0") != 0)) {
                selectHandleRightResField.setAccessible(true);
            }

            if (!(Integer.parseInt("0") != 0)) {
                selectHandleCenterResField.setAccessible(true);
            }

            if (!(Integer.parseInt("0") != 0)) {
                // The first field yields an editor object, whose own class is searched for fields
                // below. The other four hold drawable resource ids read from this view.
                Object editor = editorField.get(textView);
                int cursorDrawableRes = cursorDrawableResField.getInt(textView);
                int selectHandleLeftRes = selectHandleLeftResField.getInt(textView);
                int selectHandleRightRes = selectHandleRightResField.getInt(textView);
                int selectHandleCenterRes = selectHandleCenterResField.getInt(textView);

                Drawable drawableForCursor = ContextCompat.getDrawable(textView.getContext(), cursorDrawableRes);
                Drawable drawableLeft = ContextCompat.getDrawable(textView.getContext(), selectHandleLeftRes);
                Drawable drawableRight = ContextCompat.getDrawable(textView.getContext(), selectHandleRightRes);
                Drawable drawableCenter = ContextCompat.getDrawable(textView.getContext(), selectHandleCenterRes);

                // SRC_IN keeps each drawable's shape and alpha but replaces its colors with the
                // given color.
                drawableForCursor.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                // The cursor field gets a two-element array, so the target field must accept
                // Drawable[]; both slots share one tinted drawable instance.
                Drawable[] drawables = new Drawable[2];
                drawables[0] = drawableForCursor;
                drawables[1] = drawableForCursor;

                drawableLeft.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                drawableRight.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                drawableCenter.setColorFilter(color, PorterDuff.Mode.SRC_IN);

                Field mCursorDrawableFiled = editor.getClass().getDeclaredField(TextDecoder.getChars(106 + 14, ""));

                Field mSelectHandleLeft = editor.getClass().getDeclaredField(R$1.toString("", 4));

                Field mSelectHandleRight = editor.getClass().getDeclaredField(R$1.toString("", 2021));

                Field mSelectHandleCenter = editor.getClass().getDeclaredField(R$1.toString("", 6));

                mCursorDrawableFiled.setAccessible(true);
                mSelectHandleLeft.setAccessible(true);
                mSelectHandleRight.setAccessible(true);
                mSelectHandleCenter.setAccessible(true);

                // Writes start only after all four editor fields have been found, so a failed
                // lookup leaves the view as it was.
                mCursorDrawableFiled.set(editor, drawables);

                mSelectHandleLeft.set(editor, drawableLeft);

                mSelectHandleRight.set(editor, drawableRight);

                mSelectHandleCenter.set(editor, drawableCenter);
            }
        }
        catch (NoSuchFieldException ignored)
        {
        }
        catch (IllegalAccessException ignored)
        {
        }
    }

    /**
     * Darkens primaryColor by DARKEN_FACTOR and paints the status bar with it. Only
     * StyleException2 is caught, so other runtime errors from the window calls reach the caller.
     */
    public static void setDarkStatusBar(Activity activity, int primaryColor) {
        try {
            int darkColor = darkenColor(primaryColor, DARKEN_FACTOR);
            setStatusBarColor(activity, darkColor);
        } catch (StyleException2 e) {
        }
    }

}
