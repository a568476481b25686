/*
 * Unchecked exception with no message; CheckReport.addResult catches and ignores it.
 */
package com.pridalia.touchbanking;

public class RecordException extends RuntimeException {
    public RecordException() {

    }
}
