/*
 * Unchecked exception with no state; ClickListenerAdapter swallows it on click.
 */
package com.pridalia.touchbanking;

public class ClickActionFailure extends RuntimeException
{
}
