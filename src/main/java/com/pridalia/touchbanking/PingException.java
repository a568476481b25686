/*
 * Unchecked exception type declaring no members beyond RuntimeException's.
 */
package com.pridalia.touchbanking;

public class PingException extends RuntimeException {}
