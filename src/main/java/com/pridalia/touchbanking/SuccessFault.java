/*
 * Unchecked exception that SuccessAction catches and discards around onDepositSuccess.
 */
package com.pridalia.touchbanking;

public class SuccessFault extends RuntimeException {
}
