/*
 * Unchecked exception with no members, caught by PopMoneyMessages' string lookups, which then
 * return fallback values.
 */
package com.pridalia.touchbanking;

public class ResourceNotFoundException2 extends RuntimeException
{
}
