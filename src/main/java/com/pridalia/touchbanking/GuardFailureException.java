/*
 * Unchecked exception without fields, message or constructors of its own.
 */
package com.pridalia.touchbanking;

public class GuardFailureException extends RuntimeException {
}
