/*
 * Unchecked exception that carries no message or cause of its own.
 */
package com.pridalia.touchbanking;

public class ReportException extends RuntimeException {
    public ReportException() {

    }
}
