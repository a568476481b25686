/*
 * Unchecked exception caught in CardControlsFragment callbacks, which then return early or return
 * null.
 */
package com.pridalia.touchbanking;

public class ViewStateException2 extends RuntimeException {
}
