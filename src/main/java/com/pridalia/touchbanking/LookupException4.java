/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class LookupException4 extends RuntimeException {
}
