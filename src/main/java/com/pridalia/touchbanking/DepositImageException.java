/*
 * Unchecked exception whose only behaviour comes from RuntimeException.
 */
package com.pridalia.touchbanking;

public class DepositImageException extends RuntimeException
{
}
