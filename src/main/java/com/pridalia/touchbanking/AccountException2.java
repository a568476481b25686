/*
 * Unchecked exception type with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountException2 extends RuntimeException {}
