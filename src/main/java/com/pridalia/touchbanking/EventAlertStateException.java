/*
 * Unchecked exception that EventAlertAdapter catches, returning null, zero or nothing instead.
 */
package com.pridalia.touchbanking;

public class EventAlertStateException extends RuntimeException {

}
