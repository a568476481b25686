/*
 * Unchecked exception caught and ignored by LocationReporter's stopUpdates and setNmeaSignal.
 */
package com.pridalia.touchbanking;

public class TrackingException extends RuntimeException {
}
