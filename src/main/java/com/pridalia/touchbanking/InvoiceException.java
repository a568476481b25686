/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class InvoiceException extends RuntimeException {
}
