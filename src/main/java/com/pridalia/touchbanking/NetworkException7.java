/*
 * Unchecked exception with an empty no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class NetworkException7 extends RuntimeException {
    public NetworkException7() {
    }
}
