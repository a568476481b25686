/*
 * Unchecked exception with no state, caught and ignored by the limits fragment.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class AppRuntimeException2 extends RuntimeException {

}
