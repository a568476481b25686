package com.pridalia.touchbanking;

/**
 * Represents a services failure.
 *
 */
public class ServiceFailure extends RuntimeException
{
	
}
