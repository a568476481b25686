/*
 * Unchecked exception with no added state; it only extends RuntimeException.
 */
package com.pridalia.touchbanking;

public class DateRuntimeException extends RuntimeException {
}
