/*
 * Unchecked exception type with no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

public class CallbackGuardException extends RuntimeException {
}
