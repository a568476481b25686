/*
 * Unchecked exception with no message or cause and one empty constructor.
 */
package com.pridalia.touchbanking;

public class ServiceFailure2 extends RuntimeException {

    public ServiceFailure2() {
    }
}
