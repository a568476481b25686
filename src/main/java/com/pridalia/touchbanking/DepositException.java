/*
 * Unchecked exception with no message or cause and a no-argument constructor only.
 */
package com.pridalia.touchbanking;

public class DepositException extends RuntimeException {
    public DepositException() {
    }
}
