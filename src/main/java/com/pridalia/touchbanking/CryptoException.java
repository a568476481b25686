/*
 * Unchecked exception type; it carries no message or fields beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class CryptoException extends RuntimeException {
}
