/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ShowNextException extends RuntimeException {}
