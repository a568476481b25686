/*
 * Unchecked exception that several EncryptedPrefs methods catch, returning null, false or nothing.
 */
package com.pridalia.touchbanking;

public class SecureStorageException extends RuntimeException {
}
