/*
 * Empty unchecked exception that adds no fields or constructors to RuntimeException.
 */
package com.pridalia.touchbanking;

public class PaymentStateException extends RuntimeException {
}
