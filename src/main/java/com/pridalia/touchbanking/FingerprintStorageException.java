/*
 * Unchecked exception carrying no fields or constructors.
 */
package com.pridalia.touchbanking;

public class FingerprintStorageException extends RuntimeException {

}
