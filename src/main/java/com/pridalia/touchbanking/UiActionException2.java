/*
 * Unchecked exception caught and dropped by the fragment's handlers.
 */
package com.pridalia.touchbanking;

public class UiActionException2 extends RuntimeException {

}
