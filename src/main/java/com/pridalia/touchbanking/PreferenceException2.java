/*
 * Unchecked exception with no fields, constructors or methods of its own.
 */
package com.pridalia.touchbanking;

public class PreferenceException2 extends RuntimeException { }
