/*
 * Unchecked exception, a bare RuntimeException subclass with the default constructor only.
 */
package com.pridalia.touchbanking;

public class NotificationException3 extends RuntimeException {
}
