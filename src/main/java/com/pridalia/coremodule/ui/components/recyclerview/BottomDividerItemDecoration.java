/*
 * Draws a drawable divider under RecyclerView children, and reserves the divider's intrinsic
 * height as a bottom gap below every item. A Builder collects the context, the drawable resource
 * id and a flag. The flag defaults to true, and when it is false the divider is not drawn under
 * the last adapter item. The drawable is resolved once, when build constructs the decoration, and
 * the same instance is re-bounded and drawn for each child.
 */
package com.pridalia.coremodule.ui.components.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean showLastDivider;

    private BottomDividerItemDecoration(BottomDividerItemDecoration.Builder builder) {
        // Resolved once here, so the resource id must name a drawable.
        this.divider = ContextCompat.getDrawable(builder.context, builder.dividerResId);
        this.showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to every item, including the last one even when its divider is not drawn.
        outRect.set(0, 0, 0, this.divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the content width between the paddings: a width of 400 with 16 padding
        // on each side gives left 16 and right 384.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // When showLastDivider is false, only the child bound to the last adapter item is skipped.
        for (int i = 0; i < childCount; ++i) {
            View child = parent.getChildAt(i);
            if (!this.showLastDivider && parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the child's bottom margin places the divider in the gap reserved by
            // getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + this.divider.getIntrinsicHeight();
            this.divider.setBounds(left, top, right, bottom);
            this.divider.draw(c);
        }
    }

    /**
     * Collects settings before build, and showLastDivider is the only optional one.
     */
    public static class Builder {
        private final Context context;
        private final int dividerResId;
        private boolean showLastDivider = true;

        public Builder(Context context, int dividerResId) {
            this.context = context;
            this.dividerResId = dividerResId;
        }

        public BottomDividerItemDecoration.Builder setShowLastDivider(boolean showLastDivider) {
            this.showLastDivider = showLastDivider;
            return this;
        }

        public BottomDividerItemDecoration build() {
            return new BottomDividerItemDecoration(this);
        }
    }
}
