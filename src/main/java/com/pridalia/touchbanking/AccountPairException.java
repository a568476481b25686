/*
 * Unchecked exception with no state; AccountPairFunc catches and ignores it.
 */
package com.pridalia.touchbanking;

public class AccountPairException extends RuntimeException {}
