package com.pridalia.touchbanking;

/**
 * Defines the base cache failure.
 *
 */
public class CacheFailure extends RuntimeException
{
	
}
