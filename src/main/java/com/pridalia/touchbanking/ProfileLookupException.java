/*
 * Unchecked exception type, caught by BillpayProfileFormatter's helpers, which then return null.
 */
package com.pridalia.touchbanking;

public class ProfileLookupException extends RuntimeException {
}
