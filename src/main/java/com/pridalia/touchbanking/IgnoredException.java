/*
 * Unchecked exception that SavedLocationStore catches and silently discards.
 */
package com.pridalia.touchbanking;

public class IgnoredException extends RuntimeException {
}
