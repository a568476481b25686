/*
 * Unchecked exception with no members; both FIFrameLayout branding methods catch it.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FIFrameLayoutException extends RuntimeException {
}
