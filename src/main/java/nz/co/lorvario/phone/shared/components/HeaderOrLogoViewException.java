/*
 * An unchecked exception type that declares no members of its own.
 */
package nz.co.lorvario.phone.shared.components;

public class HeaderOrLogoViewException extends RuntimeException {
}
