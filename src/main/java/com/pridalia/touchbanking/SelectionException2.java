/*
 * Unchecked exception with no message or cause, built by its no-argument constructor.
 */
package com.pridalia.touchbanking;

public class SelectionException2 extends RuntimeException {
    public SelectionException2() {
        super();
    }
}
