/*
 * Static accessors for two provider names looked up through XorStrings; the secondary one uses the
 * same lookup as LocationReporter's fallback provider.
 */
package com.pridalia.touchbanking;

public class ProviderNames {
    public static String getPrimaryKey()  { return XorStrings.getChars(-24, ""); }
    public static String getSecondaryKey() { return XorStrings.getChars(1107, ""); }
}
