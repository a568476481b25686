/*
 * Unchecked exception with no members of its own, caught by AccountListAdapter3's lookups.
 */
package com.pridalia.touchbanking;

public class AccountListException extends RuntimeException {
}
