package com.pridalia.touchbanking;

/**
 * Unchecked exception that DepositOptionAdapter catches, returning null or 0 or skipping binding.
 */
public class AdapterException extends RuntimeException {
    public AdapterException() {
        super();
    }
}
