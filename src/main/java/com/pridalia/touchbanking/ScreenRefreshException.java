/*
 * Unchecked exception with no message; ScreenRefreshTask catches and discards it.
 */
package com.pridalia.touchbanking;

public class ScreenRefreshException extends RuntimeException
{
    public ScreenRefreshException() {}
}
