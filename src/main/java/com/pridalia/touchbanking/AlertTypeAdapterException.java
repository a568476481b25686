/*
 * Unchecked exception type caught in AlertTypeAdapter and its view holder.
 */
package com.pridalia.touchbanking;

public class AlertTypeAdapterException extends RuntimeException {
}
