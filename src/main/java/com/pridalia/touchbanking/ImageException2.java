/*
 * Unchecked exception that carries no message or cause; it has only a no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ImageException2 extends RuntimeException {
    public ImageException2() {
    }
}
