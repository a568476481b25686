/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class AppRuntimeExceptionB extends RuntimeException{
    public AppRuntimeExceptionB(){super();}
}
