/*
 * Unchecked exception type that adds nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class CaptureFault extends RuntimeException {
}
