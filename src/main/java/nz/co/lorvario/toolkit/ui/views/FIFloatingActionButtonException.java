/*
 * Unchecked exception with no members; FIFloatingActionButton's branding handler catches this
 * type.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FIFloatingActionButtonException extends RuntimeException {
}
