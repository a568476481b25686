/*
 * Unchecked exception with no message or cause of its own.
 */
package com.pridalia.touchbanking;

public class ResponseException8 extends RuntimeException {
}
