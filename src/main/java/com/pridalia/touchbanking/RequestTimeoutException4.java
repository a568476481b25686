/*
 * Unchecked exception type; it carries no message or fields of its own.
 */
package com.pridalia.touchbanking;

public class RequestTimeoutException4 extends RuntimeException {
}
