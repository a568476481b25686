/*
 * Unchecked exception that adds nothing beyond RuntimeException's defaults.
 */
package nz.co.lorvario.phone.shared.components;

public class ViewCheckException extends RuntimeException {
}
