package com.pridalia.touchbanking;

/**
 * Represents failures from the sync classes.
 */
public class SyncFailure extends RuntimeException
{
}
