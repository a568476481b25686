package com.pridalia.touchbanking;

/**
 * Caught inside IntentParcel's CREATOR; bodiless unchecked exception.
 */
public class ParcelException extends RuntimeException {
}
