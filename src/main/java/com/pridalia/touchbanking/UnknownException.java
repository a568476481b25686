/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class UnknownException extends RuntimeException {

    public UnknownException(){}
}
