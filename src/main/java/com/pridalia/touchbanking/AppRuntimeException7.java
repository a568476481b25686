/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class AppRuntimeException7 extends RuntimeException{
    public AppRuntimeException7(){
        super();
    }
}
