/*
 * Unchecked exception that ContinueClickListener catches and discards around Continue clicks.
 */
package com.pridalia.touchbanking;

public class ContinueFault extends RuntimeException {
}
