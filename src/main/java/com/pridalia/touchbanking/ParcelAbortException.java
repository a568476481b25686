/*
 * Unchecked exception that the LinkIntentEvent creator catches, returning null instead.
 */
package com.pridalia.touchbanking;

public class ParcelAbortException extends RuntimeException {
}
