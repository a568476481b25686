/*
 * Unchecked exception type with no fields, messages or constructors of its own.
 */
package com.pridalia.touchbanking;

public class FingerprintUnavailableException extends RuntimeException {
}
