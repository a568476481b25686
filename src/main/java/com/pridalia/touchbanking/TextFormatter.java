package com.pridalia.touchbanking;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BulletSpan;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Builds styled text for display and formats numeric strings.
 */
public class TextFormatter {

    private static final String TAG = TextFormatter.class.getSimpleName();

    /**
     * Wraps each list item in a BulletSpan with the given gap and appends a newline to every item
     * except the last. For example, ["a","b"] becomes "a\n" and "b". An empty list yields an empty
     * builder.
     */
    public static SpannableStringBuilder buildBulletList(final int bulletPixelGap, final List<String> list) {
        final SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < list.size(); i++) {
            final String builderStage = (new StringBuilder()).append(list.get(i)).append(i >= list.size() - 1 ? "" : "\n").toString();
            final Spannable spannableString = new SpannableString(builderStage);
            spannableString.setSpan(new BulletSpan(bulletPixelGap), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
        }
        return builder;
    }

    public static SpannableStringBuilder buildLinkedText(final String[] initializer, final int bulletPixelGap, final int bulletIndent) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < initializer.length; i++) {
            // Each entry is trimmed before a newline is appended to every entry except the last,
            // so surrounding whitespace in the input never reaches the output.
            String s = initializer[i].trim();
            s = i != initializer.length - 1 ? s + "\n" : s;

            if (s.startsWith("")) {
                final String frontTrimmed = s.replaceFirst("", "");
                final SpannableString spannableString = new SpannableString(frontTrimmed);
                // The span covers the whole segment, including its trailing newline, and uses
                // exclusive bounds so text inserted at either edge is not styled.
                spannableString.setSpan(new BulletIndentSpan(bulletPixelGap, bulletIndent, 0), 0, frontTrimmed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            } else {
                builder.append(s);
            }
        }
        return builder;
    }

    /**
     * Parses the string as a double and formats it with the DecimalFormat pattern. For example,
     * "1234.5" with "#,##0.00" gives "1,234.50" under a locale that groups with commas.
     * Unparseable text returns an empty string. A null string or an invalid pattern throws,
     * because only NumberFormatException is caught.
     */
    public static String formatNumber(final String str, final String format) {
        final DecimalFormat formatter = new DecimalFormat(format);
        formatter.setParseBigDecimal(true);
        try {
            final double inputToDouble = Double.parseDouble(str);
            return formatter.format(inputToDouble);
        } catch (NumberFormatException e) {
            new StringBuilder().append(Parse.getChars(6, "")).append(str).append(Parse.getChars(5, "")).append(format).toString();
        }
        return "";
    }
}
