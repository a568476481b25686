/*
 * Unchecked exception with no message, cause or extra fields.
 */
package com.pridalia.touchbanking;

public class CacheGuardException extends RuntimeException {

}
