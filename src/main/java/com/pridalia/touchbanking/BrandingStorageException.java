/*
 * Unchecked exception type, built without a message or cause.
 */
package com.pridalia.touchbanking;

public class BrandingStorageException extends RuntimeException{
}
