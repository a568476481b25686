/*
 * Unchecked exception type with only the default constructor and no state.
 */
package com.pridalia.touchbanking;

public class StorageException12 extends RuntimeException {
}
