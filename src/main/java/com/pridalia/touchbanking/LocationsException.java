/*
 * Unchecked exception with no fields, caught and ignored by two LocationsPresenter methods.
 */
package com.pridalia.touchbanking;

public class LocationsException extends RuntimeException {
}
