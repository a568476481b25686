/*
 * Unchecked exception type with no state or behavior of its own.
 */
package com.pridalia.touchbanking;

public class SessionException7 extends RuntimeException {
}
