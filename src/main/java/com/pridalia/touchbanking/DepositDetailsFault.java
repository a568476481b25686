/*
 * Unchecked exception type that adds no fields or methods of its own.
 */
package com.pridalia.touchbanking;

public class DepositDetailsFault extends RuntimeException {
}
