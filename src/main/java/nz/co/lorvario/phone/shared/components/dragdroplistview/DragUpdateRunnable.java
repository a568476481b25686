/*
 * Runnable that calls updateDrag on the DragItemRecyclerView it was built with each time it runs,
 * and ignores any DragUpdateException.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public final class DragUpdateRunnable implements Runnable {
    private final DragItemRecyclerView owner;

    public DragUpdateRunnable(DragItemRecyclerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            owner.updateDrag();
        }catch (DragUpdateException e) {
        }
    }
}
