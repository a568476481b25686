/*
 * Unchecked exception that TransferConfirmFragment2's handlers catch and ignore, returning null
 * where a value is needed.
 */
package com.pridalia.touchbanking;

public class ViewStateException
        extends RuntimeException {
}
