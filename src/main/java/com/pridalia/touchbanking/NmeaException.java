/*
 * Unchecked exception caught and ignored when GpsListener forwards an NMEA sentence.
 */
package com.pridalia.touchbanking;

public class NmeaException extends RuntimeException {
}
