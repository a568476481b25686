/*
 * Unchecked exception with no members; FIEditText's branding handler catches this type.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FIEditTextException extends RuntimeException {
}
