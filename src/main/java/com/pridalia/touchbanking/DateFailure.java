package com.pridalia.touchbanking;

/**
 * Represents date failures.
 *
 */
public class DateFailure extends RuntimeException
{
}
