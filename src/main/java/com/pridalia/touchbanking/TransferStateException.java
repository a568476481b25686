/*
 * Unchecked exception that TransferFormState's setters and checks catch and ignore.
 */
package com.pridalia.touchbanking;

public class TransferStateException extends RuntimeException
{
}
