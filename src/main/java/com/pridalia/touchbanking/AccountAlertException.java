/*
 * Unchecked exception with no members; AccountAlertGroup.setAccountTypes catches it.
 */
package com.pridalia.touchbanking;

public class AccountAlertException extends RuntimeException {
}
