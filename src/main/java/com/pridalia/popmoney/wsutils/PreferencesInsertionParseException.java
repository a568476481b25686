/*
 * Unchecked exception with no members, caught without handling by the alert helper.
 */
package com.pridalia.popmoney.wsutils;

public class PreferencesInsertionParseException extends RuntimeException {}
