/*
 * Unchecked exception that only inherits RuntimeException's default constructor.
 */
package com.pridalia.touchbanking;

public class ResponseParseException3  extends RuntimeException
{
}
