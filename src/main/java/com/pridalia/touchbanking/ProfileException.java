/*
 * Unchecked exception type with nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class ProfileException extends RuntimeException {}
