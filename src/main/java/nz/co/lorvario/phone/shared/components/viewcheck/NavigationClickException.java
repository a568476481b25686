/*
 * Unchecked exception caught by ViewChequeFragment's toolbar navigation click listener.
 */
package nz.co.lorvario.phone.shared.components.viewcheck;

public class NavigationClickException extends RuntimeException {
}
