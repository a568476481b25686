/*
 * Unchecked exception type with no constructors or fields of its own.
 */
package com.pridalia.touchbanking;

public class RequestException5 extends RuntimeException {}
