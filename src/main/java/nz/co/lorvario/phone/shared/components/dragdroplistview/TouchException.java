/*
 * Unchecked exception; the handle's touch listener catches it and returns false.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public class TouchException extends RuntimeException {
}
