/*
 * Unchecked exception declaring no members beyond those of RuntimeException.
 */
package com.pridalia.touchbanking;

public class RequestException8  extends RuntimeException
{
}
