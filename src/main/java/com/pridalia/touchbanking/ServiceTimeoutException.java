/*
 * Unchecked exception that declares no fields or constructors.
 */
package com.pridalia.touchbanking;

public class ServiceTimeoutException extends RuntimeException {
}
