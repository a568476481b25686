/*
 * Unchecked exception that DoneAction catches and discards around onDone.
 */
package com.pridalia.touchbanking;

public class DoneFault extends RuntimeException {
}
