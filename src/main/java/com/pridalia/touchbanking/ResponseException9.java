/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ResponseException9 extends RuntimeException {
    public ResponseException9(){}
}
