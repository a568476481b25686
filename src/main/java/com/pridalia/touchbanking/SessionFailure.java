package com.pridalia.touchbanking;

/**
 * Represents a session failure.
 *
 */
public class SessionFailure extends RuntimeException
{
	
}
