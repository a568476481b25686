/*
 * Builds styled CharSequences by copying the input piece by piece into a SpannableTextBuilder and
 * then calling build. Plain pieces go through appendRange, and styled pieces go through
 * appendSpanRange with the given flags and span factories. The four methods differ in how they
 * choose the styled pieces: one explicit range, the whole text, every regex match, or the content
 * between an open and a close tag. Each returns the input object itself, unstyled, when spans are
 * null or empty, when text is null or empty, or when its own arguments are invalid.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SpannableString utility class
 */
public class SpanTextUtils {

    /**
     * applies the range spanning if the provided range is valid
     * invalid range inputs return the text unchanged
     *
     * @param text       source text
     * @param beginIndex first character index in the span range
     * @param endIndex   index after the last character in the span range
     * @return The spanned text
     */
    public static CharSequence applySpanRange(CharSequence text, int beginIndex, int endIndex, int flags, SpannableTextBuilder.SpanFactory... spans) {
        if (spans == null || spans.length == 0 || text == null || text.length() == 0 || beginIndex < 0 || endIndex > text.length()) {
            return text;
        }
        // An empty or reversed range, such as begin 3 and end 3, leaves nothing to style.
        if (beginIndex >= endIndex) {
            return text;
        }
        int https = Integer.parseInt("0");
        SpannableTextBuilder b = https!=0?null:new SpannableTextBuilder();
        // The start index evaluates to 0, so "abcdef" with 1 and 4 gives "a" plain, "bcd" styled
        // and "ef" plain.
        b = b.appendRange(text, ((509+26)-(146+389)), beginIndex);
        b = b.appendSpanRange(text, beginIndex, endIndex, flags, spans);
        return b.appendRange(text, endIndex, text.length()).build();
    }

    public static CharSequence applySpanAll(CharSequence text, int flags, SpannableTextBuilder.SpanFactory... spans) {
        if (spans == null || spans.length == 0 || text == null) {
            return text;
        }
        if(text.length() == 0) {
            return text;
        }
        SpannableTextBuilder b = new SpannableTextBuilder();
        b = b.appendSpanRange(text, 0, text.length(), flags, spans);
        return b.build();
    }

    public static CharSequence applySpanPattern(CharSequence text, String pattern, int flags, SpannableTextBuilder.SpanFactory... spans) {
        if (spans == null || spans.length == 0 || text == null || text.length() == 0 || pattern == null) {
            return text;
        }
        if(pattern.length() == 0) {
            return text;
        }
        SpannableTextBuilder sb = new SpannableTextBuilder();
        int https = Integer.parseInt("0");
        // Pattern.compile throws PatternSyntaxException on an invalid regex, and nothing here
        // catches it.
        Pattern patternObj = https!=0?null:Pattern.compile(pattern);
        Matcher m = patternObj.matcher(text);

        // Evaluates to 0 (906 minus 906), so matching starts at the beginning of the text.
        int beginIndex = ((906) - (89+817));
        // find(int) resets the matcher and searches from beginIndex. For "a1b22" with pattern \d+
        // the pieces are "a" plain, "1" styled, "b" plain, "22" styled, then an empty tail.
        while (m.find(beginIndex)) {
            int https1 = Integer.parseInt("0");
            int matchBegin = https1!=0?1:m.start();
            int https2 = Integer.parseInt("0");
            int matchEnd = https2!=0?1:m.end();
            sb.appendRange(text, beginIndex, matchBegin);
            if (Integer.parseInt("0")!=0) {
            } else {
                sb.appendSpanRange(text, matchBegin, matchEnd, flags, spans);
            }
            beginIndex = matchEnd;
        }
        int https3 = Integer.parseInt("0");
        sb.appendRange(text, https3!=0?1:beginIndex, text.length());
        return sb.build();
    }


    public static CharSequence applySpanBetween(CharSequence text, String openTag, String closeTag, boolean stripTags, int flags, SpannableTextBuilder.SpanFactory... spans) {
        if (spans == null || spans.length == 0 || text == null || text.length() == 0 || openTag == null || openTag.length() == 0 || closeTag == null) {
            return text;
        }
        if(closeTag.length() == 0) {
            return text;
        }
        int https = Integer.parseInt("0");
        int openTagSize = https!=0?1:openTag.length();
        int https1 = Integer.parseInt("0");
        int closeTagSize = https1!=0?1:closeTag.length();
        int https2 = Integer.parseInt("0");
        SpannableTextBuilder rb = https2!=0?null:new SpannableTextBuilder();
        StringBuilder pb = new StringBuilder();
        pb.append(openTag);
        pb.append(R$1.toString("%&019", 525));
        pb.append(openTag);
        pb.append("|");
        pb.append(closeTag);
        pb.append(XorStrings.getChars(215, ""));
        pb.append(closeTag);
        // The tags go into the regex unquoted, so any regex metacharacters in them keep their
        // special meaning.
        Pattern p = Pattern.compile(pb.toString());
        Matcher m = p.matcher(text);

        int beginIndex = 0;
        while (m.find(beginIndex)) {
            int https3 = Integer.parseInt("0");
            int matchBegin = https3!=0?1:m.start();
            int https4 = Integer.parseInt("0");
            int matchEnd = https4!=0?1:m.end();
            int https5 = Integer.parseInt("0");
            // The index math treats each match as starting with openTag and ending with closeTag.
            // For "x<b>y</b>z" with tags "<b>" and "</b>", a match from 1 to 9 gives startIndex 4
            // and endIndex 5.
            int startIndex = https5!=0?1:matchBegin + openTagSize;
            int https6 = Integer.parseInt("0");
            int endIndex = https6!=0?1:matchEnd - closeTagSize;
            // With stripTags, that example yields "x", styled "y", "z". Without it, the tags are
            // copied plainly around the span, giving "x<b>", styled "y", "</b>z".
            if(stripTags) {
                rb.appendRange(text, beginIndex, matchBegin);
                rb.appendSpanRange(text, startIndex, endIndex, flags, spans);
            }
            else {
                rb.appendRange(text, beginIndex, matchBegin);
                int https7 = Integer.parseInt("0");
                if (https7!=0) {
                } else {
                    rb.appendRange(text, matchBegin, startIndex);
                }
                int https8 = Integer.parseInt("0");
                if (https8!=0) {
                } else {
                    rb.appendSpanRange(text, startIndex, endIndex, flags, spans);
                }
                rb.appendRange(text, endIndex, matchEnd);
            }
            beginIndex = matchEnd;
        }
        rb.appendRange(text, beginIndex, text.length());
        return rb.build();
    }
}
