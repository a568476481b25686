/*
 * Unchecked exception type with no members, created only without a message.
 */
package com.pridalia.touchbanking;

public class SessionException3 extends RuntimeException {
}
