/*
 * Unchecked exception; ViewStyler.setDarkStatusBar catches it and ignores it.
 */
package com.pridalia.touchbanking;

public class StyleException2 extends RuntimeException {


}
