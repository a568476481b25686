package com.pridalia.touchbanking;

/**
 * Represents a resource failure.
 *
 */
public class ResourceException extends RuntimeException
{
}
