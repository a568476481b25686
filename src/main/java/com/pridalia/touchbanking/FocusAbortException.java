/*
 * Unchecked exception that ViewCheckFocusListener catches and ignores when forwarding focus.
 */
package com.pridalia.touchbanking;

public class FocusAbortException extends
        RuntimeException {
}
