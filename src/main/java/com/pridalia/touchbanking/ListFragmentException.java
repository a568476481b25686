/*
 * Unchecked exception with no members beyond those RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ListFragmentException extends RuntimeException {}
