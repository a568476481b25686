/*
 * Unchecked exception that adds no members; Transaction's date methods catch it and return null
 * instead.
 */
package com.pridalia.touchbanking;

public class DateFormatException extends RuntimeException {}
