package com.pridalia.touchbanking;

/**
 * Empty placeholder class.
 *
 */
public class UtilityHolder
{
}
