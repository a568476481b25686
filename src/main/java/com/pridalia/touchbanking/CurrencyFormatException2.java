/*
 * Member-less unchecked exception that CurrencyFormatter2 catches before returning null.
 */
package com.pridalia.touchbanking;

public class CurrencyFormatException2 extends RuntimeException {
}
