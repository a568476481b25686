/*
 * Empty unchecked exception with no state or behaviour beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class TransferSortException extends RuntimeException {
}
