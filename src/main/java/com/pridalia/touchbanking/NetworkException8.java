/*
 * Unchecked exception with no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class NetworkException8 extends RuntimeException
{
}
