/*
 * Unchecked exception caught and ignored by ViewChequeFragment's lifecycle, navigation and menu
 * methods.
 */
package nz.co.lorvario.phone.shared.components.viewcheck;

public class ViewChequeFragmentException extends RuntimeException {
}
