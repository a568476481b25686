package com.pridalia.touchbanking;

/**
 * Represents failures in the configuration classes.
 */
public class ConfigFailure extends RuntimeException
{
}
