/*
 * Unchecked exception with no members beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class StorageException10 extends RuntimeException {
}
