/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class NetworkException18 extends RuntimeException {
    public NetworkException18(){}
}
