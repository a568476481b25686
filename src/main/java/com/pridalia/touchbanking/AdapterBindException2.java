/*
 * Unchecked exception with no message; LoadMoreCallback catches and discards it.
 */
package com.pridalia.touchbanking;

public class AdapterBindException2 extends RuntimeException
{
    public AdapterBindException2() {}
}
