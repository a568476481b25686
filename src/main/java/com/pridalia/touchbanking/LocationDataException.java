/*
 * Unchecked exception with no fields, message or extra behaviour.
 */
package com.pridalia.touchbanking;

public class LocationDataException extends RuntimeException {
}
