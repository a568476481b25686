/*
 * Unchecked exception that formatDouble catches to return null instead.
 */
package com.pridalia.touchbanking;

public class CurrencyFormatException extends RuntimeException {
}
