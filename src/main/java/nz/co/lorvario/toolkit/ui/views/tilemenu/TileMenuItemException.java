/*
 * Declares an unchecked exception with no members of its own; the TileMenuItem setters and its
 * CREATOR catch it, and CREATOR turns it into a null result.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

public class TileMenuItemException extends RuntimeException {

}
