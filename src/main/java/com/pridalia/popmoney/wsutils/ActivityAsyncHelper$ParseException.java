/*
 * Unchecked exception type with no members of its own.
 */
package com.pridalia.popmoney.wsutils;

public class ActivityAsyncHelper$ParseException extends RuntimeException {}
