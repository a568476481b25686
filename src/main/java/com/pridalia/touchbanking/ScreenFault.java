/*
 * Unchecked exception type that adds nothing beyond RuntimeException.
 */
package com.pridalia.touchbanking;

public class ScreenFault extends RuntimeException {
}
