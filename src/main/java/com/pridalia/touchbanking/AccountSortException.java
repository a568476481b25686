/*
 * Unchecked exception with no fields; AccountComparator.compare catches it.
 */
package com.pridalia.touchbanking;

public class AccountSortException extends RuntimeException {
}
