/*
 * Unchecked exception; EncryptedPreferences catches it to return null or false.
 */
package com.pridalia.touchbanking;

public class EncryptionGuardException extends RuntimeException {

}
