/*
 * Unchecked exception type with nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class FlowPresenterFault extends RuntimeException {
}
