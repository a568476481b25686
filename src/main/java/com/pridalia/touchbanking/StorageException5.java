/*
 * Unchecked marker exception that declares no members of its own.
 */
package com.pridalia.touchbanking;

public class StorageException5 extends RuntimeException {
}
