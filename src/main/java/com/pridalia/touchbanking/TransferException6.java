/*
 * Unchecked exception type declared with no members of its own.
 */
package com.pridalia.touchbanking;

public class TransferException6 extends RuntimeException {
}
