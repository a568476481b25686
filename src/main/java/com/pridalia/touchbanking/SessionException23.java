/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class SessionException23 extends RuntimeException {
    public SessionException23(){}
}
