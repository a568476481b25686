package com.pridalia.touchbanking;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date text for the screens and the services. Display text is MM/dd/yyyy; server text is
 * ISO 8601, and parsing accepts either.
 */
public final class DateFormatter {

    public static Locale locale = Locale.US;

    private static final String DISPLAY_PATTERN = "MM/dd/yyyy";

    private static final String[] PARSE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
            DISPLAY_PATTERN
    };

    public enum Format {
        ACCESSIBLE("EEEE, MMMM d, yyyy"),
        MONTH_DAY_SHORTENED("MMM d"),
        TIMESTAMP("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

        private final String pattern;

        Format(String pattern) {
            this.pattern = pattern;
        }
    }

    public enum Style {
        MONTH_YEAR("MMMM yyyy");

        private final String pattern;

        Style(String pattern) {
            this.pattern = pattern;
        }
    }

    private DateFormatter() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, locale).format(date);
    }

    /** Parses server or display text; null when the text is null or matches no known pattern. */
    public static Date parse(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PARSE_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, locale);
            parser.setLenient(false);
            try {
                return parser.parse(text.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    public static Date parseDeliveryDate(String text) {
        return parse(text);
    }

    /** Display text, or null for a null date. */
    public static String format(Date date) {
        return date == null ? null : format(date, DISPLAY_PATTERN);
    }

    /** Reformats date text for display; text that does not parse is returned as it is. */
    public static String format(String text) {
        Date date = parse(text);
        return date == null ? text : format(date);
    }

    public static String format(Date date, Format format) {
        return date == null ? null : format(date, format.pattern);
    }

    public static String format(String text, Format format) {
        Date date = parse(text);
        return date == null ? text : format(date, format);
    }

    public static String format(Date date, Style style) {
        return date == null ? null : format(date, style.pattern);
    }

    /** Display text, or an empty string for a null date. */
    public static String formatDate(Date date) {
        return date == null ? "" : format(date, DISPLAY_PATTERN);
    }

    public static String formatDate(String text) {
        return text == null ? "" : format(text);
    }

    public static String formatDateString(String text) {
        return formatDate(text);
    }

    public static String formatDisplayString(String text) {
        return formatDate(text);
    }

    public static String formatDisplayDate(String text) {
        return formatDate(text);
    }

    /** The delivery date's display text when the service sent one, else the formatted date. */
    public static String formatDeliveryDate(Date date, String displayDate) {
        return displayDate != null && !displayDate.isEmpty() ? formatDate(displayDate) : formatDate(date);
    }

    /**
     * The delivery day as the service displays it (its display date, which carries the local
     * offset), falling back to the UTC date when the display date does not parse.
     */
    public static Date applyDeliveryOffset(Date utcDate, String displayDate) {
        Date display = parse(displayDate);
        return display != null ? display : utcDate;
    }
}
