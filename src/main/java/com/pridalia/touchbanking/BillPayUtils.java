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

    /** True when a contact name, trimmed, is within the name length limit of the bill-pay service. */
    public static boolean isValidNameLength(String name) {
        return name != null && name.trim().length() <= ViewHelper.MAX_NAME_LENGTH;
    }
}
