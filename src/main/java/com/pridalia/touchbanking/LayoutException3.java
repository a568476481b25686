/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class LayoutException3 extends RuntimeException {
    public LayoutException3() {
        super();
    }
}
