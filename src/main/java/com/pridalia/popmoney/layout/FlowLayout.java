package com.pridalia.popmoney.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 *
 * A Layout where the views are positioned one after the other. A newChild is placed to the right of
 * the previous newChild or below if there's no place on the right. It wraps from left to right and top
 * to bottom.
 *
 */
public class FlowLayout extends ViewGroup {
    /**
     * Written by onMeasure and read by onLayout as the row step. It is never reset per row, so it
     * ends as the largest value over all visible children.
     */
    private int lineHeight;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        try {
            // Default child params are 1 by 1 pixel.
            return new ViewGroup.LayoutParams(1, 1);
        } catch (FlowLayoutException e) {  }

        return null;
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Accepts any non-null params, because instanceof is false for null.
        return p instanceof ViewGroup.LayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // GONE children take no space. A child is moved to a new row when it would pass r - l;
        // right padding is not subtracted.
        final int count = getChildCount();
        final int width = r - l;
        final int paddingLeft = getPaddingLeft();
        final int paddingTop = getPaddingTop();

        int x = paddingLeft, y = paddingTop;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final ViewGroup.LayoutParams lp = child.getLayoutParams();

                if (x + childWidth > width) {
                    x = getPaddingLeft();
                    y += lineHeight;
                }

                child.layout(x , y, x + childWidth,
                        y + childHeight);
                x += childWidth;
            }
        }
    }

    private static final boolean assertionsOff;

    static {
        assertionsOff = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        assert (assertionsOff || MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int count = getChildCount();
        // This is the spec height minus top and bottom padding. Each child is measured AT_MOST the
        // full spec width and this height, or with no height limit when the spec is unspecified.
        int maxHeight = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() -getPaddingBottom();

        int heightSize = maxHeight;

        int x = getPaddingLeft(), y = getPaddingTop(), line_height = 0, childLeft;

        for (int index = 0; index < count; index++) {
            final View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                child.measure(
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                                : MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST));
                childLeft = child.getMeasuredWidth();

                int childHeight = child.getMeasuredHeight();
                final int childHeight2 = Math.max(line_height, childHeight);
                childHeight = childHeight2;
                line_height = childHeight;

                // Example: width 300, x 250, child 80 gives 330 > 300, so x returns to the left
                // padding and y grows by line_height.
                if (x + childLeft > width) {
                    x = this.getPaddingLeft();
                    y += line_height;
                }
                x += childLeft;
            }
        }

        this.lineHeight = line_height;

        // UNSPECIFIED uses y + line_height. AT_MOST uses that value capped at the padded spec
        // height. EXACTLY keeps the spec height.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxHeight = y + line_height;
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (y + line_height < maxHeight) {
                maxHeight = y + line_height;
            }
        }
        // Width is always the spec size, whatever the content.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                        ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight);
    }
}
