/*
 * Unchecked exception with no members; getCurrencySuffix catches it and returns null.
 */
package com.pridalia.touchbanking;

public class DecodeException extends RuntimeException
{
}
