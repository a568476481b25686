/*
 * Unchecked exception with no members of its own.
 */
package com.pridalia.touchbanking;

public class FingerprintLockoutException extends RuntimeException {

}
