/*
 * Unchecked exception carrying no message; constructed only through its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class CookieFailure extends RuntimeException {

    public CookieFailure() {
    }
}
