/*
 * Unchecked exception type adding no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class SessionTimeoutException extends RuntimeException {
}
