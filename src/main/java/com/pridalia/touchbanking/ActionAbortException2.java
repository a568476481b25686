/*
 * Memberless unchecked exception; PrimaryTransferClickListener catches it to end a click quietly.
 */
package com.pridalia.touchbanking;

public class ActionAbortException2
        extends RuntimeException {
}
