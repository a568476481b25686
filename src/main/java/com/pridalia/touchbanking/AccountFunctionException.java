/*
 * Unchecked exception with no state; AccountIdFunc's static initializer ignores it.
 */
package com.pridalia.touchbanking;

public class AccountFunctionException extends RuntimeException {}
