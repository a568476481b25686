/*
 * Unchecked exception with no members, caught around the dialog fragment's calls.
 */
package com.pridalia.touchbanking;

public class FingerprintException extends RuntimeException {
}
