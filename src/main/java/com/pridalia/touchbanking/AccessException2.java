/*
 * Unchecked exception with no message that SixFieldBean's setters catch.
 */
package com.pridalia.touchbanking;

public class AccessException2 extends RuntimeException {

    public AccessException2() {
    }
}
