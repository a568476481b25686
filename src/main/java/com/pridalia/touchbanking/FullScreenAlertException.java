/*
 * Unchecked exception with no members; PrimaryButtonClickListener catches it around its click
 * call.
 */
package com.pridalia.touchbanking;

public class FullScreenAlertException extends RuntimeException {}
