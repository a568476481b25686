/*
 * Unchecked exception with no message; several settings-fragment handlers catch and ignore it.
 */
package com.pridalia.touchbanking;

public class InstantBalanceException extends RuntimeException {
    public InstantBalanceException() {
    }
}
