/*
 * Unchecked exception with no message; MonetaryAmount catches it and falls back.
 */
package com.pridalia.touchbanking;

public class MoneyException extends RuntimeException {
    public MoneyException(){}
}
