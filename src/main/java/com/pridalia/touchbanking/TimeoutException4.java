/*
 * Unchecked exception with no state of its own and no declared constructors.
 */
package com.pridalia.touchbanking;

public class TimeoutException4
        extends RuntimeException {
}
