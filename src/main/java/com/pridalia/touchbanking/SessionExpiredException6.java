/*
 * Unchecked exception type declaring no fields or methods.
 */
package com.pridalia.touchbanking;

public class SessionExpiredException6 extends RuntimeException {
}
