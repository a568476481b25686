/*
 * Unchecked exception with no members, caught by MarginConfig's setters.
 */
package com.pridalia.touchbanking;

public class MarginException extends RuntimeException {}
