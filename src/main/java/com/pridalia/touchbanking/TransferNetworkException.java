/*
 * Unchecked exception with no message or cause; callers can tell it apart only by its type.
 */
package com.pridalia.touchbanking;

public class TransferNetworkException extends RuntimeException {

    public TransferNetworkException() {
    }
}
