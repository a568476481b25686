/*
 * Unchecked exception with a single no-argument constructor and no stored message.
 */
package com.pridalia.touchbanking;

public class ProxyFailure extends RuntimeException {

    public ProxyFailure() {
    }
}
