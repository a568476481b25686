/*
 * Unchecked exception with no members, caught by FICollapsingToolbarLayout's
 * getBrandableAttributes.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FICollapsingToolbarLayoutException extends RuntimeException {
}
