/*
 * Unchecked exception type that TileButton's setters catch and then ignore.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

public class TileButton$ParseException extends RuntimeException { };
