/*
 * Unchecked exception that KeyDismissListener catches, returning false for the key.
 */
package com.pridalia.touchbanking;

public class KeyException2 extends RuntimeException {}
