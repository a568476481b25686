/*
 * Two string constants naming the customer-care email and phone entries.
 */
package com.pridalia.touchbanking;

public class AppConstants2 {
    public static final String tertiaryValue = "CustomerCareEmail";
    public static final String quaternaryValue = "CustomerCarePhone";
}
