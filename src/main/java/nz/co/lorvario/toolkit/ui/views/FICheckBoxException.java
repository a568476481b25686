/*
 * Unchecked exception with no members; FICheckBox's branding handler catches this type.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FICheckBoxException extends RuntimeException {

}
