/*
 * Unchecked exception type with no fields or message of its own.
 */
package com.pridalia.touchbanking;

public class ResponseException7 extends RuntimeException {
}
