/*
 * Unchecked exception type adding no state or constructors to RuntimeException.
 */
package nz.co.lorvario.phone.shared.components.views;

public class UserInteractionException extends RuntimeException {

}
