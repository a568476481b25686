/*
 * Unchecked exception with no members beyond those of RuntimeException.
 */
package com.pridalia.touchbanking;

public class ResultForwarderException extends RuntimeException {}
