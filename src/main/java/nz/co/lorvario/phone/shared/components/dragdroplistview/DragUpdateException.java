/*
 * Unchecked exception with no members; DragUpdateRunnable catches it around updateDrag.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public class DragUpdateException extends RuntimeException {
}
