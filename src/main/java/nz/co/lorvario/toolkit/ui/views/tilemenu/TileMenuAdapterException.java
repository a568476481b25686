/*
 * Declares an unchecked exception with no members of its own, which the adapter's methods catch
 * and turn into a null or zero result.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

public class TileMenuAdapterException extends RuntimeException {

}
