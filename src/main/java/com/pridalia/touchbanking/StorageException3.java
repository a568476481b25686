/*
 * Unchecked exception type that adds no members to RuntimeException.
 */
package com.pridalia.touchbanking;

public class StorageException3 extends RuntimeException {
}
