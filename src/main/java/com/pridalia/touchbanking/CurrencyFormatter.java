/*
 * Turns amounts into US-dollar text for display, using BillPayUtils for parsing and falling back
 * to a fixed text on bad input. formatDouble passes a double through BigDecimal's plain string, so
 * no exponent notation reaches the parser, and it maps CurrencyFormatException to null. The two
 * String methods share one shape. Each returns the fallback for blank input, cuts the input at a
 * marker, formats with the US currency NumberFormat, and returns the fallback when any exception
 * is thrown.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Locale;

public class CurrencyFormatter {

    public static String formatDouble(double value) {
        try {
            // toPlainString avoids scientific notation: 1.0E7 becomes "10000000" rather than
            // "1.0E7".
            return BillPayUtils.formatParsedAmount(BigDecimal.valueOf(value).toPlainString());
        } catch (CurrencyFormatException e) {
            return null;
        }
    }

    public static String formatCurrency(String amount) {
        StringBuilder stringBuilder;
        // The same fallback is returned for blank input and from both exception paths.
        String failText = XorStrings.getChars(2709, "");
        if (BillPayUtils.isBlank(amount)) {
            return failText;
        }
        if (amount.length() > 0 && amount.contains("")) {
            amount = amount.substring(amount.indexOf("") + 1, amount.length());
        }
        String message;
        try {
            // The US currency instance renders 1234.5 as "$1,234.50".
            return NumberFormat.getCurrencyInstance(Locale.US).format(BillPayUtils.parseAmountSafe(amount));
        } catch (NumberFormatException e) {
            R$1.toString("", 2);
            stringBuilder = new StringBuilder();
            stringBuilder.append(R$1.toString("", -9));
            message = e.getMessage();
        } catch (Exception e2) {
            R$1.toString("", 10);
            stringBuilder = new StringBuilder();
            stringBuilder.append(R$1.toString("", -20));
            message = e2.getMessage();
        }
        stringBuilder.append(message);
        stringBuilder.toString();
        return failText;
    }

    public static String formatCurrencyDecimal(String amount) {
        StringBuilder stringBuilder;
        String failText = R$1.toString("", 35);
        if (BillPayUtils.isBlank(amount)) {
            return failText;
        }
        if (amount.length() > 0 && amount.contains("")) {
            amount = amount.substring(amount.indexOf("") + 1, amount.length());
        }
        String message;
        try {
            NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
            // Rounding mode 3 is BigDecimal.ROUND_FLOOR, which rounds toward negative infinity. So
            // 12.349 becomes 12.34 and -12.341 becomes -12.35 before formatting.
            return format.format(new BigDecimal(amount).setScale(2, 3));
        } catch (NumberFormatException e) {
            R$1.toString("", -30);
            stringBuilder = new StringBuilder();
            stringBuilder.append(R$1.toString("", 2867));
            message = e.getMessage();
        } catch (Exception e2) {
            R$1.toString("", 253);
            stringBuilder = new StringBuilder();
            stringBuilder.append(XorStrings.getChars(224, ""));
            message = e2.getMessage();
        }
        stringBuilder.append(message);
        stringBuilder.toString();
        return failText;
    }

    /**
     * Null and empty input come back unchanged, so this method tolerates null.
     */
    public static String stripCurrencyMarkers(String amount) {
        return (amount == null || amount.length() <= 0 || !amount.contains("")) ? amount : amount.replace("", "");
    }
}
