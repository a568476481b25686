/*
 * Static view helpers: one scales a color's alpha, and the others build 250 ms height animations
 * that expand or collapse a view. The expand animation measures the view at its parent's width,
 * sets its height to zero, makes it visible and grows it to the measured height, then switches to
 * WRAP_CONTENT at the end. The collapse animation shrinks the view from its current measured
 * height and sets it to GONE on the final frame. createToggleAnimation chooses between the two
 * from a flag.
 */
package com.pridalia.coremodule.ui.components;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class CommonMethods {


  /**
   * Returns the color with its alpha channel scaled by the given ratio.
   */
  public static int colorWithAlpha(int color, float ratio) {
    // The alpha is rounded after scaling, while the RGB channels are kept. For example, alpha 200
    // with ratio 0.5 gives 100, and alpha 255 with 0.3 gives 77 (76.5 rounded).
    int alpha = Math.round(Color.alpha(color) * ratio);
    return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
  }

  /**
   * Makes the view visible and returns an animation that grows its height
   * from 0 to its measured height.
   * @param view The view to expand.
   * @return The expand animation.
   */
  public static  Animation createExpandAnimation(final View view) {

    // The exact parent width and unspecified height give the full content height at that width.
    // The view must already have a parent View, because of the cast.
    view.measure(
            View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight;
    if (Integer.parseInt("0") == 0) {
      targetHeight = view.getMeasuredHeight();
      ViewGroup.LayoutParams p = view.getLayoutParams();
      // The height is zeroed before the view becomes visible, so the first frame starts collapsed
      // rather than at full size.
      p.height = 0;
      view.setVisibility(View.VISIBLE);
    } else {
      targetHeight = 1;
    }

    Animation a = new Animation() {
      @Override
      public void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the height becomes WRAP_CONTENT, so later content changes can still
        // resize the view. Earlier frames scale the target: for a 200 px target at time 0.5, the
        // height is 100.
        view.getLayoutParams().height = Float.compare(interpolatedTime, 1) == 0
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int)(targetHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    a.setDuration(250);
    return a;
  }

  public static Animation createToggleAnimation(Boolean isExpanded, final View view) {
    Animation a = null;
    try {
      // The Boolean is unboxed here, so a null flag throws NullPointerException, which the catch
      // below does not handle.
      if (isExpanded) {
        a = createExpandAnimation(view);
      } else {
        a = createCollapseAnimation(view);
      }

      return a;
    } catch (CommonMethods$Exception e) {
      return null;
    }

  }

  public static Animation createCollapseAnimation(final View view) {
    final int measuredHeight;
    Animation animation = null;
    if (Integer.parseInt("0") == 0) {
      // The start height is the view's measured height from its last measure pass.
      measuredHeight = view.getMeasuredHeight();
      animation = new Animation() {
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
          if (Float.compare(interpolatedTime, 1) == 0) {
            view.setVisibility(View.GONE);
          } else {
            // The height shrinks linearly: at 200 px and time 0.25 it becomes 200 − 50 = 150.
            view.getLayoutParams().height = measuredHeight - (int) (measuredHeight * interpolatedTime);
            view.requestLayout();
          }
        }

        @Override
        public boolean willChangeBounds() {
          return true;
        }
      };
    }
    animation.setDuration(250);
    return animation;

  }
}
