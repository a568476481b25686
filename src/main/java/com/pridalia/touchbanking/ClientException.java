/*
 * Unchecked exception type with no state or custom constructors.
 */
package com.pridalia.touchbanking;

public class ClientException extends RuntimeException {
}
