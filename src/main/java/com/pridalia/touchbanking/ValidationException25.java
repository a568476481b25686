/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class ValidationException25 extends RuntimeException {}
