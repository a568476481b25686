package com.pridalia.touchbanking;

/**
 * Represents failures in the link classes.
 */
public class LinkFailure extends RuntimeException
{
}
