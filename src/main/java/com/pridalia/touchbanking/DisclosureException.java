/*
 * Unchecked exception with no members, caught by DisclosureConfig's setter.
 */
package com.pridalia.touchbanking;

public class DisclosureException extends RuntimeException {}
