/*
 * Empty unchecked exception, caught and ignored by FocusChangeHandler.
 */
package com.pridalia.touchbanking;

public class FocusChangeException2 extends RuntimeException {
}
