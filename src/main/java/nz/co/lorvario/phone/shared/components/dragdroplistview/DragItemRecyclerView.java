package nz.co.lorvario.phone.shared.components.dragdroplistview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView that lets the rows of a DragItemAdapter be reordered by dragging: a drag starts from the
 * adapter's holder callback, each move puts the dragged item at the row under the finger, and the list
 * scrolls while the finger stays near its top or bottom edge.
 */
public class DragItemRecyclerView extends RecyclerView implements DragItemAdapter.DragStartCallback {
    private final DragUpdateRunnable updateRunnable = new DragUpdateRunnable(this);
    private DragItemAdapter dragAdapter;
    private long dragItemId = -1L;
    private float touchY;

    public DragItemRecyclerView(Context context) {
        super(context);
    }

    public DragItemRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragItemRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter instanceof DragItemAdapter) {
            dragAdapter = (DragItemAdapter) adapter;
            dragAdapter.setDragStartCallback(this);
        }
    }

    @Override
    public boolean isDragActive() {
        return dragItemId != -1L;
    }

    @Override
    public boolean onDragStart(View view, long itemId) {
        if (isDragActive() || dragAdapter == null) {
            return false;
        }
        dragItemId = itemId;
        touchY = view.getY() + view.getHeight() / 2f;
        // the adapter hides the dragged row on its next bind
        dragAdapter.setDraggedItemId(itemId);
        dragAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isDragActive() || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isDragActive()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                touchY = event.getY();
                updateDrag();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                endDrag();
                break;
        }
        return true;
    }

    /** Moves the dragged item to the row under the finger and scrolls one step when near an edge. */
    void updateDrag() {
        if (!isDragActive()) {
            return;
        }
        View child = findChildViewUnder(getWidth() / 2f, touchY);
        int toPosition = child == null ? NO_POSITION : getChildAdapterPosition(child);
        int fromPosition = dragAdapter.getPositionForId(dragItemId);
        if (toPosition != NO_POSITION && fromPosition != -1 && toPosition != fromPosition) {
            dragAdapter.moveItem(fromPosition, toPosition);
        }

        int edge = getHeight() / 10;
        int dy = touchY < edge ? -edge / 4 : (touchY > getHeight() - edge ? edge / 4 : 0);
        removeCallbacks(updateRunnable);
        if (dy != 0 && canScrollVertically(dy)) {
            scrollBy(0, dy);
            postOnAnimation(updateRunnable);
        }
    }

    private void endDrag() {
        removeCallbacks(updateRunnable);
        dragItemId = -1L;
        dragAdapter.setDraggedItemId(-1L);
        dragAdapter.notifyDataSetChanged();
    }
}
