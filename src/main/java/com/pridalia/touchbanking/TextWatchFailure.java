/*
 * Unchecked marker exception carrying no message, cause or extra state.
 */
package com.pridalia.touchbanking;

public class TextWatchFailure extends RuntimeException
{
}
