/*
 * Unchecked exception with only a no-argument constructor, carrying no message.
 */
package com.pridalia.touchbanking;

public class AuthFailure2 extends RuntimeException {

    public AuthFailure2() {
    }
}
