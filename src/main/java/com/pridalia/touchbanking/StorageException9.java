/*
 * Memberless RuntimeException subclass; it is created only through its implicit constructor.
 */
package com.pridalia.touchbanking;

public class StorageException9
        extends RuntimeException {
}
