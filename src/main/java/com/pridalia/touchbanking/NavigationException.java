/*
 * Unchecked exception type that adds no state to RuntimeException.
 */
package com.pridalia.touchbanking;

public class NavigationException extends RuntimeException {}
