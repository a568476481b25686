/*
 * Unchecked exception with an empty no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class SessionException11 extends RuntimeException {
    public SessionException11() {
    }
}
