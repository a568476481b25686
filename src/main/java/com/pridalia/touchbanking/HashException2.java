/*
 * Unchecked exception that PaymentKey.hashCode catches, returning 0 as the hash.
 */
package com.pridalia.touchbanking;

public class HashException2 extends RuntimeException {
}
