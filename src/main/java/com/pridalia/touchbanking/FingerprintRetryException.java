/*
 * Unchecked exception that adds no members.
 */
package com.pridalia.touchbanking;

public class FingerprintRetryException extends RuntimeException {

}
