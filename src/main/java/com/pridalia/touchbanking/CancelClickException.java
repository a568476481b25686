/*
 * Unchecked exception with no message; CancelClickListener2 catches and ignores it during cancel
 * handling.
 */
package com.pridalia.touchbanking;

public class CancelClickException extends RuntimeException {
    public CancelClickException() {
    }
}
