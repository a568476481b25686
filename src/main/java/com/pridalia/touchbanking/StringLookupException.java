/*
 * Unchecked exception with no message or cause, caught by AnalyticsMessages' string getters.
 */
package com.pridalia.touchbanking;

public class StringLookupException extends RuntimeException {
    public StringLookupException() {
        super();
    }
}
