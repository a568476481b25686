/*
 * Three static helpers, each parsing a date string with one Locale.US SimpleDateFormat pattern and
 * printing it with another. Each returns null on any failure, so callers must handle null.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormatUtils {
    public static String reformatDateOne(String dateString) {
        // Formatters are built on every call, so no SimpleDateFormat, which is not thread-safe, is
        // shared between threads.
        SimpleDateFormat inputFormat = new SimpleDateFormat(XorStrings.getChars(62, ""), Locale.US);

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat(XorStrings.getChars(4, ""), Locale.US);
            // The catch takes any exception, so both unparseable and null input end in a null
            // result.
            return outputFormat.format(inputFormat.parse(dateString));
        } catch (Exception e) {
            R$1.toString("", 2475);
            e.getMessage();
        }
        return null;
    }

    public static String reformatDateTwo(String dateString) {
        // Same parse-then-format flow as reformatDateOne, with a different pair of patterns.
        SimpleDateFormat inputFormat = new SimpleDateFormat(R$1.toString("", 11), Locale.US);
        try {
            SimpleDateFormat outputFormat;
            outputFormat = new SimpleDateFormat(XorStrings.getChars(-63, ""), Locale.US);

            return outputFormat.format(inputFormat.parse(dateString));
        }
        catch (Exception e) {
            XorStrings.getChars(106, "");
            e.getMessage();
        }
        return null;
    }

    public static String reformatDateThree(String dateString) {
        // Same flow again with a third pattern pair; any failure returns null.
        SimpleDateFormat inputFormat = new SimpleDateFormat(XorStrings.getChars(-6, ""), Locale.US);

        try {
            SimpleDateFormat outputFormat = new SimpleDateFormat(XorStrings.getChars(437, ""), Locale.US);
            return outputFormat.format(inputFormat.parse(dateString));
        } catch (Exception e) {
            R$1.toString("", 459);
            e.getMessage();
        }
        return null;
    }
}
