/*
 * Unchecked exception with no members, caught by InlineErrorConfig's setter.
 */
package com.pridalia.touchbanking;

public class InlineErrorException extends RuntimeException {}
