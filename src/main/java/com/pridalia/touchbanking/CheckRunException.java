/*
 * Unchecked exception with no message, caught by SecurityCheckRunner's static setup and
 * runCleanup.
 */
package com.pridalia.touchbanking;

public class CheckRunException extends RuntimeException {
    public CheckRunException() {

    }
}
