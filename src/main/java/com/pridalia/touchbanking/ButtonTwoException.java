/*
 * Unchecked exception type with no fields, message or behaviour of its own.
 */
package com.pridalia.touchbanking;

public class ButtonTwoException extends RuntimeException {}
