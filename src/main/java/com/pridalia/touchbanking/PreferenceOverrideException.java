/*
 * Unchecked exception; LegacyOverrideSource catches and ignores it around every delegate call.
 */
package com.pridalia.touchbanking;

public class PreferenceOverrideException extends RuntimeException
{
}
