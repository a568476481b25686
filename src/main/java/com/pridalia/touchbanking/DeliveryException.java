/*
 * Unchecked exception with no fields or constructors declared.
 */
package com.pridalia.touchbanking;

public class DeliveryException extends RuntimeException {
}
