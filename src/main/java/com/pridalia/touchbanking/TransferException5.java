/*
 * Unchecked exception with no fields or constructors.
 */
package com.pridalia.touchbanking;

public class TransferException5 extends RuntimeException {
}
