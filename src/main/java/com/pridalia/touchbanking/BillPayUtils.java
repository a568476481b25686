package com.pridalia.touchbanking;

/**
 * Bill-pay callers reach the shared helpers of ValidationUtils through this name; only the phone
 * token normalisation is its own.
 */
public class BillPayUtils extends ValidationUtils {

    /** Reduces a phone token to its digits, as the bill-pay service stores phone tokens. */
    public static String normalizeToken(String token) {
        return token == null ? null : token.replaceAll("\\D", "");
    }
}
