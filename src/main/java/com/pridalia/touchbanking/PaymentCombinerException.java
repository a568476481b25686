/*
 * Declares an unchecked exception type with no members of its own.
 */
package com.pridalia.touchbanking;

public class PaymentCombinerException extends RuntimeException {
}
