/*
 * Unchecked exception that SharedMfaActivity's intent builder and back handler catch.
 */
package nz.co.lorvario.phone.shared.components.challenge;

public class SharedMfaException extends RuntimeException {
}
