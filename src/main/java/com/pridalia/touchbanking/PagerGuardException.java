/*
 * Unchecked exception with no members, caught by BasePagerAdapter's methods.
 */
package com.pridalia.touchbanking;

public class PagerGuardException extends RuntimeException {}
