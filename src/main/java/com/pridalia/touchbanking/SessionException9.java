/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class SessionException9 extends RuntimeException {}
