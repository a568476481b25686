/*
 * Unchecked exception with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class StorageException4 extends RuntimeException {
}
