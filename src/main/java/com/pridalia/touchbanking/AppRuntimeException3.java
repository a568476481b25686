/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class AppRuntimeException3 extends RuntimeException{

    public AppRuntimeException3(){
        super();
    }
}
