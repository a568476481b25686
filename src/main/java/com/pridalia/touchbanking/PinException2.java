/*
 * Unchecked exception type declaring no members of its own.
 */
package com.pridalia.touchbanking;

public class PinException2 extends RuntimeException {
}
