/*
 * Unchecked exception carrying no message or cause, built only without arguments.
 */
package com.pridalia.encryption;

public class R$IOException extends RuntimeException {
    public R$IOException() {
    }
}
