/*
 * Unchecked exception with no members; CalendarUtils catches it around its calendar conversions.
 */
package com.pridalia.touchbanking;

public class CalendarException extends RuntimeException { }
