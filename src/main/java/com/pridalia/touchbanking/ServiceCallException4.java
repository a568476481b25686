/*
 * Member-less unchecked exception that SessionEventHandler.register catches and ignores.
 */
package com.pridalia.touchbanking;

public class ServiceCallException4 extends RuntimeException {
}
