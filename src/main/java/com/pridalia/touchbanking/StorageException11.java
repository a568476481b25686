/*
 * Unchecked exception carrying no data beyond its class.
 */
package com.pridalia.touchbanking;

public class StorageException11 extends RuntimeException {
}
