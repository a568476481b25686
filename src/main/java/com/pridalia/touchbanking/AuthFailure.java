package com.pridalia.touchbanking;

/**
 * Represents an authentication failure.
 *
 */
public class AuthFailure extends RuntimeException
{
	
}
