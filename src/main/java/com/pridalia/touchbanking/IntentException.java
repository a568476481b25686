/*
 * Unchecked marker exception; AcknowledgementsFragment catches it around lifecycle calls, string
 * lookups and parceling.
 */
package com.pridalia.touchbanking;

public class IntentException extends RuntimeException {
}
