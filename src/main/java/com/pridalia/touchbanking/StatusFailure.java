package com.pridalia.touchbanking;

/**
 * Represents failures in the status classes.
 */
public class StatusFailure extends RuntimeException
{
}
