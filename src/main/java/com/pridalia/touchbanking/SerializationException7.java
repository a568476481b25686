/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class SerializationException7 extends RuntimeException {
    public SerializationException7(){}
}
