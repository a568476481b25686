/*
 * Unchecked exception that carries no message or cause of its own.
 */
package com.pridalia.touchbanking;

public class ResetException extends RuntimeException {
    public ResetException() {

    }
}
