/*
 * Unchecked exception with no fields, constructors or behaviour of its own.
 */
package com.pridalia.touchbanking;

public class FragmentException4 extends RuntimeException {}
