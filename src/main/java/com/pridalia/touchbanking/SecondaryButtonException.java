/*
 * Unchecked exception with no members; SecondaryButtonClickListener catches it and returns
 * quietly.
 */
package com.pridalia.touchbanking;

public class SecondaryButtonException extends RuntimeException {}
