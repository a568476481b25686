/*
 * Unchecked exception type; only its class tells it apart from others.
 */
package com.pridalia.touchbanking;

public class TimeoutException2 extends RuntimeException {
}
