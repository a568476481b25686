/*
 * Unchecked exception type that TileMenu's branding methods catch and ignore.
 */
package nz.co.lorvario.toolkit.ui.views.tilemenu;

public class TileMenu$NullPointerException extends RuntimeException { };
