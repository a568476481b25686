/*
 * Unchecked exception that carries no message or cause; it has only a no-argument constructor.
 */
package com.pridalia.touchbanking;

public class ServiceException8 extends RuntimeException {
    public ServiceException8() {
    }
}
