/*
 * Keeps a mutable item list for a RecyclerView along with drag-and-drop state: the id of the row
 * being dragged, which bindItem hides, and a pending id that is only stored. The move, insert,
 * remove and swap helpers edit the list in place and then send the matching notify call, so the
 * view animates or rebinds. Binding gives each holder its item id and the adapter's
 * DragStartCallback, and the holder's drag handle then asks that callback to start a drag.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DragItemAdapter<T, VH extends DragItemAdapter.ViewHolder> extends RecyclerView.Adapter {
    /**
     * -1 means no row is being dragged, so ids from getItemId must never be -1. RecyclerView's
     * default getItemId returns -1 for every position, which would make bindItem hide every row.
     */
    private long draggedItemId = -1L;
    private long pendingItemId = -1L;
    /**
     * Each holder gets its own copy in bindItem, so a change here reaches holders that are already
     * bound only when they are rebound.
     */
    private DragStartCallback startCallback;
    /**
     * The caller's list is kept by reference and edited in place, so changes made to it from
     * outside need their own notify call.
     */
    public List<T> items;

    public int getPositionForId(long id) {
        try {
            int itemCount = getItemCount();

            // Scans linearly and returns the first matching position, or -1 if none matches: with
            // ids 7, 3, 9 and id 3 the result is 1.
            for(int j = 0; j < itemCount; ++j) {
                if(id == this.getItemId(j)) {
                    return j;
                }
            }

            return -1;
        }catch (DragItemAdapterException e) {
        }
        return 0;
    }

    public List<T> getItems() {
        return this.items;
    }

    public void moveItem(int fromPosition, int toPosition) {
        // Check if the item list is set
        if (this.items != null) {
            if (this.items.size() > fromPosition && this.items.size() > toPosition) {
                List<T> list = this.items;
                T movedItem;
                if (Integer.parseInt("0") != 0) {
                    movedItem = null;
                } else {
                    // Removing first shifts the later items down before the insert. Moving 0 to 2
                    // in A,B,C,D gives B,C,D, then B,C,A,D, which matches notifyItemMoved(0, 2).
                    movedItem = list.remove(fromPosition);
                }

                this.items.add(toPosition, movedItem);
                this.notifyItemMoved(fromPosition, toPosition);
            }
        }
    }

    public void insertItem(int position, T item) {
        // position may equal the size, which appends: with three items, position 3 adds a fourth
        // at the end. A null list ignores the call.
        if (this.items != null && this.items.size() >= position) {
            this.items.add(position, item);
            this.notifyItemInserted(position);
        }
    }

    public void setItems(List<T> items) {
        try {
            this.items = items;
            this.notifyDataSetChanged();
        }catch (DragItemAdapterException e) {
        }
    }

    public final void setDragStartCallback(DragStartCallback callback) {
        try {
            this.startCallback = callback;
        }catch (DragItemAdapterException e) {
        }
    }

    public void onItemRecycled(VH holder) {
        try {
            super.onViewRecycled(holder);
            // Dropping the callback means a recycled holder waiting for reuse cannot start a drag
            // for the item it last showed.
            holder.setDragStartCallback(null);
        }catch (DragItemAdapterException e) {
        }
    }

    public void bindItem(VH holder, int position) {
        long itemId = 0L;
        DragItemAdapter adapter;
        if(Integer.parseInt("0") != 0) {
            adapter = null;
        } else {
            itemId = this.getItemId(position);
            // The holder keeps this id so that its long-click and touch handlers can pass it to
            // onDragStart.
            holder.itemId = itemId;
            adapter = this;
        }

        // the item being dragged stays hidden in the list
        holder.itemView.setVisibility(adapter.draggedItemId == itemId ? View.INVISIBLE : View.VISIBLE);

        holder.setDragStartCallback(this.startCallback);
    }

    public long getPendingItemId() {
        return this.pendingItemId;
    }

    public Object removeItem(int position) {
        Object removedItem = null;
        // Returns the removed item, or null when the list is null or position is not below its
        // size.
        if (this.items != null && this.items.size() > position) {
            List<T> list = this.items;
            if (Integer.parseInt("0") != 0) {
                list = null;
            } else {
                removedItem = list.remove(position);
            }

            this.notifyItemRemoved(position);
        }

        return removedItem;
    }

    public void swapItems(int fromPosition, int toPosition) {
        if (this.items != null) {
            if (this.items.size() > fromPosition && this.items.size() > toPosition) {
                // Exchanges only the two entries, unlike moveItem: swapping 0 and 2 in A,B,C,D
                // gives C,B,A,D. Every row is rebound rather than animated.
                Collections.swap(this.items, fromPosition, toPosition);
                this.notifyDataSetChanged();
            }
        }
    }

    public final void setDraggedItemId(long itemId) {
        try {
            // No notify call is made here, so a row is hidden or shown only when it is next bound.
            this.draggedItemId = itemId;
        }catch (DragItemAdapterException e) {
        }
    }

    public final void setPendingItemId(long itemId) {
        try {
            this.pendingItemId = itemId;
        }catch (DragItemAdapterException e) {
        }
    }

    @Override
    public int getItemCount() {
        try {
            return this.items == null ? 0 : this.items.size();
        }catch (DragItemAdapterException e) {
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            this.bindItem((VH) holder, position);
        }catch (DragItemAdapterException e) {
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        try {
            this.onItemRecycled((VH) holder);
        }catch (DragItemAdapterException e) {
        }
    }

    interface DragStartCallback {
        boolean isDragActive();
        boolean onDragStart(View view, long itemId);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public final View handleView;
        public long itemId;
        private DragStartCallback startCallback;

        public ViewHolder(View view, int handleView, boolean handlesLongClick) {
            super(view);
            // The handle id must exist inside the item view, because the listener below is set on
            // whatever this lookup returns.
            this.handleView = view.findViewById(handleView);
            if (handlesLongClick) {
                this.handleView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        try {
                            return handleLongClick(view, v);
                        }catch (LongClickException e) {
                        }
                        return false;
                    }
                });
            } else {
                this.handleView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        boolean touched = false;
                        try {
                            return handleTouch(view, v, event);
                        }catch (TouchException e) {
                        }
                        return touched;
                    }
                });
            }
        }

        public void setDragStartCallback(DragStartCallback callback) {
            try {
                this.startCallback = callback;
            }catch (DragItemAdapterException e) {
            }
        }

        public final boolean handleLongClick(View itemView, View handleView) {
            boolean started = false;

            try {
                if(this.startCallback == null) {
                } else {
                    if(this.startCallback.onDragStart(itemView, this.itemId)) {
                        started = true;
                    }
                }
            }catch (DragItemAdapterException e) {
            }

            return started;
        }

        /**
         * A down that starts a drag consumes the touch, and an up also clicks the handle.
         */
        public final boolean handleTouch(View itemView, View handleView, MotionEvent motionEvent) {
            // A holder has no callback before its first bind or after recycling, and the touch
            // then passes on unconsumed.
            if(this.startCallback == null) {
                return false;
            } else {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN && this.startCallback.onDragStart(itemView, this.itemId)) {
                    return true;
                } else {
                    if(motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        handleView.performClick();
                    }

                    // Otherwise the touch is consumed only when no drag is active and the item
                    // view is itself this holder's handle view.
                    return !this.startCallback.isDragActive() && itemView == this.handleView;
                }
            }
        }
    }
}
