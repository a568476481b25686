package com.pridalia.touchbanking;

/**
 * The Class ServiceException.
 */
@SuppressWarnings("serial")
public class ServiceException12 extends RuntimeException
{
}
