/*
 * Unchecked exception without members; NewDepositClickListener catches and ignores it.
 */
package com.pridalia.touchbanking;

public class NewDepositException extends RuntimeException {
}
