/*
 * Unchecked exception that the fee screen catches and ignores around UI actions.
 */
package com.pridalia.touchbanking;

public class UiActionException extends RuntimeException {
}
