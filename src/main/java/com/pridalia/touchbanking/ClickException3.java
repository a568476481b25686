/*
 * Unchecked exception that ClickListenerB catches and discards around its cancel callback.
 */
package com.pridalia.touchbanking;

public class ClickException3 extends RuntimeException {
}
