/*
 * Unchecked exception with no members, caught by AppConfiguration's setters.
 */
package com.pridalia.touchbanking;

public class ConfigGuardException extends RuntimeException {}
