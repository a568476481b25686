/*
 * Turns doubles into display strings through DecimalFormat instances that are held in static
 * fields and built lazily on first use. getLocaleFormat builds the base format from the Context's
 * configuration locale and from integer resources. getCurrencyFormat clones that base and adds a
 * currency symbol as prefix. formatAmount and currencySymbol use MonetaryAmount's shared format
 * and locale instead. Each cache is filled once, so the resource values read through the first
 * Context passed stay in effect for later calls.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Currency;

public class CurrencyFormatter2 {

    private static DecimalFormat currencyFormat;
    private static DecimalFormat localeFormat;
    private static DecimalFormat plainFormat;

    public static final String currencySymbol;

    static {
        // Going through a local lets the final field be assigned exactly once, leaving
        // currencySymbol null when the lookup throws CurrencyFormatException2.
        String symbol = null;
        try {
            symbol = MonetaryAmount.currencyFormat.getCurrency().getSymbol(MonetaryAmount.locale);
        } catch (CurrencyFormatException2 e) {
        }
        currencySymbol = symbol;
    }

    public static String formatAmount(double d) {
        String String;
        try {
            String = MonetaryAmount.currencyFormat.format(d);
        } catch (CurrencyFormatException2 e) {
            return null;
        }
        return String;
    }

    /**
     * Uses the cached locale format, so the first Context ever given decides its settings; amount
     * must be non-null.
     */
    public static String formatLocaleAmount(Context context, Double amount) {
        String String;
        try {
            String = getLocaleFormat(context).format(amount);
        } catch (CurrencyFormatException2 e) {
            return null;
        }
        return String;
    }

    public static String formatPlainAmount(Double amount) {
        if (plainFormat == null) {
            plainFormat = new DecimalFormat("");
        }
        return plainFormat.format(amount);
    }

    /**
     * The replaceAll pattern is a regular expression built from currencySymbol and a string from
     * R$1, so regex metacharacters in the symbol keep their special meaning; amount must be
     * non-null.
     */
    public static String stripCurrencySymbol(String amount) {
        String symbol;
        try {
            symbol = amount.replaceAll("" + currencySymbol + R$1.toString("", -43), "");
        } catch (CurrencyFormatException2 e) {
            return null;
        }
        return symbol;
    }

    private static DecimalFormat getLocaleFormat(Context context) {
        if (localeFormat == null) {
            localeFormat = createDecimalFormat(context, XorStrings.getChars(945, ""));
        }
        return localeFormat;
    }

    private static DecimalFormat createDecimalFormat(Context context, String patern) {
        // Symbols start from the configuration locale, then the steps below overwrite its decimal
        // and grouping marks with '.' and ','.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(context.getResources().getConfiguration().locale);
        int https = Integer.parseInt("0");
        symbols = https!=0?null:symbols;
        int https1 = Integer.parseInt("0");
        if (https1!=0) {
        } else {
            symbols.setDecimalSeparator('.');
        }
        int https2 = Integer.parseInt("0");
        if (https2!=0) {
        } else {
            symbols.setGroupingSeparator(',');
        }
        int https3 = Integer.parseInt("0");
        DecimalFormat df = https3!=0?null:new DecimalFormat(patern, symbols);
        int https4 = Integer.parseInt("0");
        if (https4!=0) {
        } else {
            df.setGroupingSize(context.getResources().getInteger(com.pridalia.coremodule.R.integer.grouping_size));
        }
        int https5 = Integer.parseInt("0");
        if (https5!=0) {
        } else {
            df.setGroupingUsed(true);
        }
        int https6 = Integer.parseInt("0");
        if (https6!=0) {
        } else {
            df.setMaximumFractionDigits(context.getResources().getInteger(com.pridalia.coremodule.R.integer.decimal_places));
        }
        // Equal minimum and maximum fix the decimal count: with decimal_places 2, 3 prints as 3.00
        // and 3.456 rounds to 3.46.
        df.setMinimumFractionDigits(context.getResources().getInteger(com.pridalia.coremodule.R.integer.decimal_places));
        return df;
    }

    /**
     * A null amount is not formatted; the fixed string from R$1.toString("", 3) is returned
     * instead.
     */
    public static String formatCurrencyAmount(Context context, Double amount) {
        String C;
        try {
            if (amount != null) {
                C = getCurrencyFormat(context).format(amount);
            } else {
                C = R$1.toString("", 3);
            }
        } catch (CurrencyFormatException2 e) {
            return null;
        }
        return C;
    }

    private static DecimalFormat getCurrencyFormat(Context context) {
        try {
            if (currencyFormat == null) {
                // Cloning lets the currency and prefixes be set without changing the cached
                // localeFormat that formatLocaleAmount uses.
                DecimalFormat format = (DecimalFormat) getLocaleFormat(context).clone();

                format.setCurrency(Currency.getInstance(R$1.toString("", 4)));

                // The symbol is taken for MonetaryAmount.locale, which can differ from the Context
                // locale that supplied the separators.
                String symbol = format.getCurrency().getSymbol(MonetaryAmount.locale);

                format.setNegativePrefix("" + symbol);

                format.setPositivePrefix(symbol);

                currencyFormat = format;
            }
            return currencyFormat;
        } catch (CurrencyFormatException2 e) {
            return null;
        }
    }
}
