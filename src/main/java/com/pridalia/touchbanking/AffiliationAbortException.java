/*
 * Unchecked exception that AffiliationClickListener catches and ignores around the disclosure
 * call.
 */
package com.pridalia.touchbanking;

public class AffiliationAbortException extends RuntimeException {
}
