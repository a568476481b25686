/*
 * An unchecked exception type that adds no state or constructors of its own.
 */
package com.pridalia.touchbanking;

public class ConnectionTimeoutException extends RuntimeException {
}
