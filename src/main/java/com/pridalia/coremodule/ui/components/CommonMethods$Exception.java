/*
 * An unchecked exception with no members; createToggleAnimation catches it and returns null.
 */
package com.pridalia.coremodule.ui.components;

public class CommonMethods$Exception extends RuntimeException {

}
