/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public class DragItemRecyclerViewException extends RuntimeException {
}
