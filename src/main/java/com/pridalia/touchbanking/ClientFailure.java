/*
 * Unchecked exception type; its only constructor takes no arguments and sets nothing.
 */
package com.pridalia.touchbanking;

public class ClientFailure extends RuntimeException {

    public ClientFailure() {
    }
}
