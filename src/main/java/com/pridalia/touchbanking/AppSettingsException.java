/*
 * Unchecked exception with no message or cause, so callers need not declare it.
 */
package com.pridalia.touchbanking;

public class AppSettingsException extends RuntimeException {}
