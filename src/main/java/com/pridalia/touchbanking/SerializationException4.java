/*
 * Unchecked exception type declaring nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class SerializationException4  extends RuntimeException
{
}
