/*
 * Unchecked exception type that adds no fields, messages or constructors.
 */
package com.pridalia.touchbanking;

public class AlertDisplayException extends RuntimeException {
}
