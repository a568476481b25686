/*
 * Unchecked exception type with no members beyond RuntimeException's own.
 */
package com.pridalia.touchbanking;

public class SessionException14 extends RuntimeException {}
