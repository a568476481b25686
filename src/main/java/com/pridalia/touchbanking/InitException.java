/*
 * Unchecked exception caught throughout ScreenManager's initialisation and setters.
 */
package com.pridalia.touchbanking;

public class InitException extends RuntimeException {

    public InitException() {
    }
}
