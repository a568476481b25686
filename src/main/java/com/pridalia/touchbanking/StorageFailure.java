package com.pridalia.touchbanking;

/**
 * Represents STORAGE failures.
 *
 */
public class StorageFailure extends RuntimeException
{
}
