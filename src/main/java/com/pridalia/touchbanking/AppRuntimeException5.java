/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class AppRuntimeException5 extends RuntimeException{
    public AppRuntimeException5(){
        super();
    }
}
