/*
 * Unchecked exception without members; ViewAccountsClickListener catches and ignores it.
 */
package com.pridalia.touchbanking;

public class ViewAccountsException extends RuntimeException {
}
