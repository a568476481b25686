/*
 * Unchecked exception type named in the catch clauses of AlertAdapter.
 */
package com.pridalia.touchbanking;

public class AlertAdapterException extends RuntimeException {
}
