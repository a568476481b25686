/*
 * Unchecked exception with no fields, message or constructors of its own.
 */
package com.pridalia.touchbanking;

public class CacheException extends RuntimeException {
}
