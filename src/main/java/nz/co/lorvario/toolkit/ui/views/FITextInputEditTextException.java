/*
 * Unchecked exception that adds nothing beyond RuntimeException's default constructor.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FITextInputEditTextException extends RuntimeException {
}
