package com.pridalia.touchbanking;

/**
 * Unchecked, so methods can throw it without declaring it.
 */
public class GuardException2 extends RuntimeException {
}
