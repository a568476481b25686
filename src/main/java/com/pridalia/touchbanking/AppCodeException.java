/*
 * Unchecked exception type that adds nothing to RuntimeException.
 */
package com.pridalia.touchbanking;

public class AppCodeException extends RuntimeException {}
