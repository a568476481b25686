/*
 * An unchecked exception with no members; inflateLayout catches and ignores it.
 */
package com.pridalia.coremodule.ui.components;

public class LoadingView$ParseException extends RuntimeException {

}
