/*
 * Unchecked marker exception; DialogManager catches it to return null or do nothing.
 */
package com.pridalia.touchbanking;

public class DialogAccessException extends RuntimeException
{
}
