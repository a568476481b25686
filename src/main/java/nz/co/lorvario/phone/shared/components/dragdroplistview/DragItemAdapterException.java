/*
 * Unchecked exception with no members, caught and ignored throughout DragItemAdapter.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public class DragItemAdapterException extends RuntimeException {
}
