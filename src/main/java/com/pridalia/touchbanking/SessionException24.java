/*
 * Unchecked exception type declaring no members of its own.
 */
package com.pridalia.touchbanking;

public class SessionException24 extends RuntimeException {
}
