/*
 * Unchecked exception type with no members beyond RuntimeException's.
 */
package com.pridalia.touchbanking;

public class CookieStoreException extends RuntimeException {
}
