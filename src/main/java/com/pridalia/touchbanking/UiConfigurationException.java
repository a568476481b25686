/*
 * Unchecked exception with no members, caught by UiConfiguration's setter.
 */
package com.pridalia.touchbanking;

public class UiConfigurationException extends RuntimeException {}
