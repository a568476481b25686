/*
 * Unchecked exception with no fields, message or constructor of its own.
 */
package com.pridalia.touchbanking;

public class TransferException2 extends RuntimeException {
}
