/*
 * Draws section headers over a RecyclerView. A header position starts a new header when its title
 * differs from the title at the position before it. getItemOffsets reserves the header's height
 * above the first item of each run. onDrawOver then draws the header, either directly above that
 * item or, when sticky, pinned at the top and pushed up as the next different header approaches.
 * Header view holders are created, bound, measured and laid out once per title, then reused from
 * headerCache by every method.
 */
package com.pridalia.coremodule.ui.components.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public class HeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean sticky;
    private final HeaderAdapter adapter;
    /**
     * Keyed by title and never emptied here, so it keeps one holder per distinct title, bound to
     * the first position seen with that title.
     */
    private final Map<String, RecyclerView.ViewHolder> headerCache;

    public HeaderItemDecoration(HeaderAdapter adapter, boolean sticky) {
        this.adapter = adapter;
        this.sticky = sticky;
        this.headerCache = new HashMap<>();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only the start of a run gets space. If positions 4 and 5 are both titled B and position
        // 3 is titled A, position 4 gets the header height and position 5 gets 0. A position of -1
        // means the view has no adapter position.
        outRect.set(0, position != -1 && this.adapter.isHeaderPosition(position) && this.isNewHeader(position)
                ? this.getHeaderViewHolder(parent, position).itemView.getHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();

        for (int layoutPos = 0; layoutPos < childCount; ++layoutPos) {
            View itemView = parent.getChildAt(layoutPos);
            int position = parent.getChildAdapterPosition(itemView);

            // The first visible child also draws its header mid-run, which is what lets a sticky
            // header stay visible. Other children draw one only at the start of a run.
            if (position != -1 && this.adapter.isHeaderPosition(position) && (layoutPos == 0 || this.isNewHeader(position))) {
                RecyclerView.ViewHolder viewHolder = this.getHeaderViewHolder(parent, position);
                View headerView = viewHolder.itemView;
                int startX = itemView.getLeft();
                int top = this.getHeaderTop(parent, itemView, headerView, position, layoutPos);

                // Translating a saved canvas draws the header, laid out at 0,0, at its final spot
                // without shifting any later drawing.
                c.save();
                c.translate(startX, top);
                headerView.setTranslationX(startX);
                headerView.setTranslationY(top);
                headerView.draw(c);
                c.restore();
            }
        }

    }

    /**
     * Non-sticky headers sit directly above the child. In sticky mode getY includes the child's
     * translation, and for the first visible child the header is clamped to the top or pushed up
     * by the next header with a different title.
     */
    private final int getHeaderTop(RecyclerView parent, View child, View headerView, int adapterPos, int layoutPos) {
        if (!this.sticky) {
            return child.getTop() - headerView.getHeight();
        }

        int height = headerView.getHeight();
        int top = (int) child.getY() - height;
        if (layoutPos == 0) {
            int count = parent.getChildCount();
            String headerText = this.adapter.getHeaderTitle(adapterPos);
            // Push the sticky header up when the next, different header reaches it
            for (int i = 1; i < count; i++) {
                int nextPosition = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPosition != -1 && this.adapter.isHeaderPosition(nextPosition) && !this.adapter.getHeaderTitle(nextPosition).equals(headerText)) {
                    int nextHeaderTop = (int) parent.getChildAt(i).getY();
                    RecyclerView.ViewHolder nextHeaderViewHolder = this.getHeaderViewHolder(parent, nextPosition);
                    // The gap between the pinned header's bottom and the top of the next header.
                    // With both heights 50 and the next child at y 80, overlap is 80 - 100 = -20,
                    // so the pinned header is drawn 20 pixels above the top.
                    int overlap = nextHeaderTop - (height + nextHeaderViewHolder.itemView.getHeight());
                    if (overlap < 0) {
                        return overlap;
                    }
                    break;
                }
            }
            // With no overlap the header is pinned at 0: a child at y 30 with header height 50
            // gives -20, which clamps to 0.
            return Math.max(0, top);
        }

        return top;
    }

    /**
     * Position 0 always starts a run. Otherwise the titles at this position and the one before it
     * decide, and getHeaderTitle must not return null here.
     */
    private final boolean isNewHeader(int adapterPos) {
        if (adapterPos != 0) {
            String currentTitle = this.adapter.getHeaderTitle(adapterPos);
            String prevTitle = this.adapter.getHeaderTitle(adapterPos - 1);
            if (currentTitle.equals(prevTitle)) {
                return false;
            }
        }
        return true;
    }

    private final RecyclerView.ViewHolder getHeaderViewHolder(RecyclerView parent, int adapterPos) {
        String headerData = this.adapter.getHeaderTitle(adapterPos);

        // A hit returns the holder already bound and measured for this title, even when adapterPos
        // differs.
        if (this.headerCache.containsKey(headerData)) {
            return this.headerCache.get(headerData);
        }

        RecyclerView.ViewHolder holder = this.adapter.onCreateViewHolder(parent);
        this.adapter.onBindViewHolder(holder, adapterPos);

        int width = parent.getWidth();
        // Falls back to measured sizes when the parent has not been laid out yet, as in the first
        // offset pass.
        if (width == 0) {
            width = parent.getMeasuredWidth();
        }
        int height = parent.getHeight();
        if (height == 0) {
            height = parent.getMeasuredHeight();
        }

        // Width is fixed to the parent's, while height is left unspecified so the header takes its
        // natural height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.UNSPECIFIED);

        View headerView = holder.itemView;
        // Subtracts the parent's padding and applies the header's layout params, which must be set
        // on the created item view. A width of 400 with 16 padding on each side and MATCH_PARENT
        // gives exactly 368.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width);
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height);
        headerView.measure(childWidthSpec, childHeightSpec);
        // Laid out at the origin, because onDrawOver positions it by translating the canvas.
        headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

        this.headerCache.put(headerData, holder);
        return holder;
    }
}
