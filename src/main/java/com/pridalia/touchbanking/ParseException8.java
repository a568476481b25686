/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class ParseException8 extends RuntimeException { }
