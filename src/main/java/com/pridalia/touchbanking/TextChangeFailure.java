/*
 * Unchecked exception with no state; TextChangeMapper returns null on it.
 */
package com.pridalia.touchbanking;

public class TextChangeFailure extends RuntimeException
{
}
