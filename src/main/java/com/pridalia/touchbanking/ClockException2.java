/*
 * Unchecked exception type with no constructors or fields of its own.
 */
package com.pridalia.touchbanking;

public class ClockException2 extends RuntimeException {}
