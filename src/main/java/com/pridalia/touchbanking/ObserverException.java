/*
 * Unchecked exception that FirstNameValidationAction catches and ignores while validating names.
 */
package com.pridalia.touchbanking;

public class ObserverException extends RuntimeException {
}
