/*
 * Unchecked exception with no message; LoadMoreClickListener catches and discards it.
 */
package com.pridalia.touchbanking;

public class ClickDispatchException extends RuntimeException
{
    public ClickDispatchException() {}
}
