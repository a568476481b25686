/*
 * An unchecked exception with no message or fields of its own.
 */
package com.pridalia.touchbanking;

public class ErrorResolveException extends RuntimeException {}
