/*
 * Static helpers that parse date strings with one pattern and reformat them with another,
 * returning an empty string or null instead of throwing when parsing fails. Each call builds its
 * own SimpleDateFormat objects, so no formatter is shared between calls. isValidDate is built on
 * parseDate, and the static block fixes two boundary dates in the zone held by utcZone when the
 * class loads.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    public static final String defaultText = "";
    public static final String placeholderText = "";
    public static final String blankText = "";
    public static final TimeZone utcZone = TimeZone.getTimeZone(R$1.toString("", 385));
    public static final Date epochStart;
    public static final Date maxDate;

    static {
        // Built on utcZone so both boundary dates are computed in that zone rather than the device
        // default.
        Calendar cal = new GregorianCalendar(utcZone);
        // The six-argument set takes year, month, day, hour, minute and second, so the constant
        // Calendar.YEAR (value 1) is itself the year: 1 January of year 1 at midnight, month index
        // 0 being January.
        cal.set(Calendar.YEAR, 0, 1, 0, 0, 0);
        // The calendar starts at the current time and set leaves milliseconds alone, so they are
        // zeroed here to make epochStart exact.
        cal.set(Calendar.MILLISECOND, 0);
        epochStart = cal.getTime();
        // Long.MAX_VALUE milliseconds is the latest instant a Date can hold, so maxDate is the far
        // upper bound.
        cal.setTime(new Date(Long.MAX_VALUE));
        maxDate = cal.getTime();
    }

    /**
     * Parses with one US-locale pattern, then formats with another; input that does not match
     * yields an empty string.
     */
    public static String reformatDate(String dateStr) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat(R$1.toString("", -57), Locale.US);

        Date date = null;
        try {
            date = iso8601Format.parse(dateStr);
        } catch (ParseException e) {
            new StringBuilder().append(R$1.toString("", 16)).append(e.getMessage()).toString();
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat(XorStrings.getChars(4, ""), Locale.US);
        return format.format(date);
    }

    /**
     * Same parse-then-format flow as reformatDate, but both formatters use the device default
     * locale, so locale-dependent text such as month names can vary by device.
     */
    public static String reformatDateDefault(String dateStr) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat(XorStrings.getChars(4, ""));

        Date date = null;
        try {
            date = iso8601Format.parse(dateStr);
        } catch (ParseException e) {
            new StringBuilder().append(XorStrings.getChars(-13, "")).append(e.getMessage()).toString();
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat(XorStrings.getChars(22, ""));
        return format.format(date);
    }

    /**
     * A parse failure returns null rather than throwing, so callers must check the result.
     */
    public static Date parseDate(String dateStr) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat(XorStrings.getChars(1827, ""), Locale.US);

        try {
            return iso8601Format.parse(dateStr);
        } catch (ParseException e) {
            new StringBuilder().append(XorStrings.getChars(100, "")).append(e.getMessage()).toString();
            return null;
        }
    }

    /**
     * True exactly when parseDate succeeds, so it accepts the same inputs as that pattern.
     */
    public static boolean isValidDate(String dateStr) {
        return parseDate(dateStr) != null;
    }

    /**
     * Case-insensitive comparison against a fixed string; rhs must not be null or the call throws.
     */
    public static boolean notEqualsIgnoreCase(String rhs) {
        return !rhs.equalsIgnoreCase(XorStrings.getChars(5, ""));
    }
}
