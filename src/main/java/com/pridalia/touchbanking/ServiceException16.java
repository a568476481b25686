/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ServiceException16 extends RuntimeException {
    public ServiceException16(){}
}
