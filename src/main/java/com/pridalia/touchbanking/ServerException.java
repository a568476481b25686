/*
 * Unchecked exception with no state of its own.
 */
package com.pridalia.touchbanking;

public class ServerException extends RuntimeException {
}
