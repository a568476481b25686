/*
 * Unchecked exception caught and ignored by ViewCheckController's text and flip setters.
 */
package nz.co.lorvario.phone.shared.components.viewcheck;

public class ViewCheckControllerException extends RuntimeException {
}
