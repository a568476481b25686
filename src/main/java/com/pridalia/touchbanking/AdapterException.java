/*
 * Unchecked exception without members; ReceiveMoneyAdapter's methods catch and ignore it.
 */
package com.pridalia.touchbanking;

public class AdapterException extends RuntimeException {
}
