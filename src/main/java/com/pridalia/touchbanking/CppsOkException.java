/*
 * Unchecked exception type caught in OkClickListener's click handler.
 */
package com.pridalia.touchbanking;

public class CppsOkException extends RuntimeException {
}
