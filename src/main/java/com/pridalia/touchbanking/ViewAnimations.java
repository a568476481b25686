/*
 * Static view helpers: scaling a color's alpha, lenient integer parsing, setting or resetting
 * alpha in a way that works before and after API 11, and 250 ms height animations that expand a
 * view from 0 to its measured height or collapse it to gone. createToggleAnimation picks one of
 * the two; the Animation it returns is not started, so the caller must start it on the same view.
 */
package com.pridalia.touchbanking;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class ViewAnimations {

    public static int scaleAlpha(int color, float factor) {
        int alpha = Color.alpha(color);
        // Only the alpha channel is scaled and rounded, and RGB are kept; for example, 0x80FF0000
        // has alpha 128, and a factor of 0.5 gives 64, so 0x40FF0000. Color.argb expects the
        // result within 0 to 255.
        alpha = Math.round(alpha * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static int parseIntOrZero(String s) {
        int n = 0;
        // Input that ValidationUtils2.isBlank reports as blank returns 0 without parsing.
        if (ValidationUtils2.isBlank(s)) {
            return n;
        }
        try {
            // Integer.parseInt neither trims nor accepts decimals, so "42" gives 42 while " 42",
            // "4.2" and values beyond int range fall back to 0.
            n = Integer.parseInt(s);
        } catch (NumberFormatException ex2) {
        }
        return n;
    }

    public static Animation createToggleAnimation(Boolean expand, final View view) {
        try {
            // A null expand throws NullPointerException on unboxing; only AnimationException is
            // caught and turned into null.
            return expand ? expandAnimation(view) : collapseAnimation(view);
        } catch (AnimationException ex3) {
            return null;
        }
    }

    public static void resetAlpha(View v) {
        try {
            // On API 10 and below, alpha is applied by setAlphaCompat as a fill-after animation,
            // so clearing it restores full opacity; later versions set the alpha property
            // directly.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
                v.clearAnimation();
            } else {
                v.setAlpha(1f);
            }
        } catch (AnimationException ex4) {
        }
    }

    public static void setAlphaCompat(View v, float alpha) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            // A zero-length animation with fillAfter holds the alpha after it ends, giving the
            // same visible result as setAlpha, which is unavailable before API 11.
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        } else {
            v.setAlpha(alpha);
        }
    }


    public static Animation expandAnimation(final View view) {
        // Measures at the parent's exact width with unbounded height to get the full content
        // height; the parent must be a laid-out View and the view must have layout params.
        view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // Set the height to 0 and visible so the transform down works
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);
        Animation expandAnimation = new Animation() {
            @Override
            public void applyTransformation(float timeProcessed, Transformation transformation) {
                // Height grows linearly with interpolated time, so a 200 px target is 100 at 0.5;
                // at 1 it switches to WRAP_CONTENT so later content changes still resize the view.
                view.getLayoutParams().height = timeProcessed == 1 ?
                        ViewGroup.LayoutParams.WRAP_CONTENT :
                        (int) (targetHeight * timeProcessed);
                view.requestLayout();
            }

            // Returning true tells the framework that this animation changes the view's bounds.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        expandAnimation.setDuration(250L);
        return expandAnimation;
    }

    public static Animation collapseAnimation(final View view) {
        // Uses the last measured height, so the view should have been laid out before collapsing.
        final int startHeight = view.getMeasuredHeight();
        Animation collapseAnimation = new Animation() {

            @Override
            public void applyTransformation(float timeProcessed, Transformation transformation) {
                if (timeProcessed == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // Shrinks linearly, so 200 at 0.25 gives 150; at the end the view becomes GONE
                    // and the last reduced height stays in its layout params until expandAnimation
                    // resets it.
                    view.getLayoutParams().height = startHeight
                            - (int) (startHeight * timeProcessed);
                    view.requestLayout();
                }
            }

            // Returning true tells the framework that the collapse changes the view's bounds each
            // frame.
            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        collapseAnimation.setDuration(250L);
        return collapseAnimation;
    }

}
