/*
 * Unchecked exception type with no members; it adds nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class AccountException6 extends RuntimeException {
}
