/*
 * Unchecked exception declaring no members, so only a no-argument constructor exists.
 */
package com.pridalia.touchbanking;

public class AccountLockedException2 extends RuntimeException {
}
