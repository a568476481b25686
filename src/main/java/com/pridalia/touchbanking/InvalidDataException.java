/*
 * Unchecked exception type with no fields, message or constructors.
 */
package com.pridalia.touchbanking;

public class InvalidDataException extends RuntimeException {}
