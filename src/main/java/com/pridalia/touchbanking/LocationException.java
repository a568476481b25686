package com.pridalia.touchbanking;

/**
 * Exception class for GeofenceArea
 */
public class LocationException extends RuntimeException {
}
