/*
 * Unchecked exception with no members; TintedImageButton catches and ignores it.
 */
package nz.co.lorvario.toolkit.ui.views;

public class TintedImageButtonException extends RuntimeException {
}
