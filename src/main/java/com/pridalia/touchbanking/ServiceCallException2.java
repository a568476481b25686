/*
 * Unchecked exception that FingerprintRegistrar catches around its service and event-bus calls.
 */
package com.pridalia.touchbanking;

public class ServiceCallException2 extends RuntimeException {
}
