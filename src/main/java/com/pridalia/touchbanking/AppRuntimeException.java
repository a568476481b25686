/*
 * Unchecked exception with no message; SessionTimer's try blocks catch it.
 */
package com.pridalia.touchbanking;

public class AppRuntimeException extends java.lang.RuntimeException {

    public AppRuntimeException() {

    }
}
