/*
 * Unchecked exception with no state; SingletonFlag catches and ignores it.
 */
package com.pridalia.touchbanking;

public class SingletonException extends RuntimeException {}
