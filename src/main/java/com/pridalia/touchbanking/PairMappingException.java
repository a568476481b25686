/*
 * Unchecked exception that PairCreator catches, returning null instead of a pair.
 */
package com.pridalia.touchbanking;

public class PairMappingException extends RuntimeException
{
}
