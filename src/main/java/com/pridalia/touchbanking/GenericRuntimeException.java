/*
 * Declares an unchecked exception type with no fields or message.
 */
package com.pridalia.touchbanking;

public class GenericRuntimeException extends RuntimeException {}
