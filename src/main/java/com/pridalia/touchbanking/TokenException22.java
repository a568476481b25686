/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class TokenException22 extends RuntimeException {}
