/*
 * Unchecked exception with only the default constructor, so no message or cause.
 */
package com.pridalia.touchbanking;

public class NavigationException12 extends RuntimeException {


}
