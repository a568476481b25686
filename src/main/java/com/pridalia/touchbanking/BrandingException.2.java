package com.pridalia.touchbanking;

/**
 * Represents a failure in the branding classes.
 *
 */
public class BrandingException extends RuntimeException
{
}
