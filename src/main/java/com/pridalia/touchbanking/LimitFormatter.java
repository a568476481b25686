package com.pridalia.touchbanking;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Amount text: with the currency symbol ($1,234.56), plain (1,234.56), and back to a number
 * string.
 */
public final class LimitFormatter {

    private LimitFormatter() {
    }

    public static String formatAmount(double amount) {
        return NumberFormat.getCurrencyInstance(MonetaryAmount.locale).format(amount);
    }

    /** Null when there is no amount. */
    public static String formatCurrencyAmount(Context context, Double amount) {
        return amount == null ? null : formatAmount(amount);
    }

    /** Currency text in the device's locale. */
    public static String formatLocaleAmount(Context context, double amount) {
        return NumberFormat.getCurrencyInstance(context.getResources().getConfiguration().locale).format(amount);
    }

    public static String formatPlainAmount(double amount) {
        return new DecimalFormat("#,##0.00").format(amount);
    }

    /** Removes the currency symbol, grouping separators and spaces so the text parses as a number. */
    public static String stripCurrencySymbol(String text) {
        return text.replace("$", "").replace(",", "").trim();
    }
}
