/*
 * Unchecked exception type with no members or constructors of its own.
 */
package com.pridalia.touchbanking;

public class ThemeGuardException extends RuntimeException {}
