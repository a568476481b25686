/*
 * Unchecked exception that ExpectedDelivery catches, returning null for the display date.
 */
package com.pridalia.touchbanking;

public class FormatException2 extends RuntimeException {
}
