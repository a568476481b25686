/*
 * Unchecked exception; the handle's long-click listener catches it and returns false.
 */
package nz.co.lorvario.phone.shared.components.dragdroplistview;

public class LongClickException extends RuntimeException {
}
