package com.pridalia.touchbanking;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * This class is intended to help in cases where your text view requires
 * multiple styles in its text. This class enables you to create your text and
 * style it as you need and then assign to the text view an instance of
 * android.text.Spannable that is created from the CharSequence that you get
 * from SpannableTextBuilder, example:<br>
 * <br> 
 * <code>
 * textView.setText(new SpannableTextBuilder()<br>
 * .append("Button pressed ")<br>
 * .appendSpan("5", Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, new SpanFactory(){<br>
 *  		@Override<br>
 *  		public Object create() {<br>
 *  			return new StyleSpan(Typeface.BOLD);<br>
 *  		}<br>
 * }, new SpanFactory(){<br>
 *  		@Override<br>
 *  		public Object create() {<br>
 *  			return new ForegroundColorSpan(Color.BLUE);<br>
 *  		}<br>
 * })<br>
 * .append(" times in the last 24 hours")<br>
 * .build();<br>
 * </code>
 */
public class SpannableTextBuilder
{
    public interface SpanFactory
    {
        Object create();
    }

    private SpannableStringBuilder text = new SpannableStringBuilder();
    private ArrayList<SpanSegment> spans;

    /**
     * The constructor for this class
     */
    public SpannableTextBuilder()
    {
        text = new SpannableStringBuilder();
        spans = new ArrayList<SpanSegment>();
    }

    /**
     * Append a CharSequence to what is represented in this object
     *
     * @param cs	the character sequence to append
     * @return	this object
     */
    public SpannableTextBuilder append(CharSequence cs)
    {
        try {
            text.append(cs);
            return this;
        } catch (SpannableException e) {
            return null;
        }
    }

    /**
     * Append a subrange of the CharSequence to this object
     * These methods are used like this:
     * <pre>
     *     SpannableTextBuilder builder = new SpannableTextBuilder();
     *     builder.append("0123456789");
     *     builder.append("abcdefghij");
     *     builder.build();
     *
     *     results in 0123456789abcdefghij
     *
     *     builder.clear();
     *     builder.append("0123456789");
     *     builder.append("abcdefghij", 3, 4);
     *     builder.build();
     *
     *     results in 0123456789d
     * </pre>
     *
     * @param cs	the CharSequence to append.
     * @param start the index of the first char to append
     * @param end  the index of the char after the last one to append
     * @return	this object
     */
    public SpannableTextBuilder appendRange(CharSequence cs, int start, int end)
    {
        try {
            text.append(cs, start, end);
            return this;
        } catch (SpannableException e) {
            return null;
        }
    }

    /**
     * Appends the specified range to what is represented in this object. The range should denote
     * the string to which all spans created by the {@code factories} array apply.
     *
     * @param cs	the CharSequence from which a subsequence will be appended
     * @param start	The index of the first character of cs to copy
     * @param end	The index of the character following the last character of cs to copy
     * @param flags The Spanned flag that determines how the span will behave when text is
     *              inserted at the start or end of the span's range.
     * @param factories The array of span factories to apply to this range.
     * @return	this object
     */
    public SpannableTextBuilder appendSpanRange(CharSequence cs, int start, int end, int flags, SpanFactory... factories)
    {
        try {
            if (cs == null || cs.length() == 0 || start < 0) {
                return this;
            }
            if (start >= end)
                return this;
            return appendSpan(cs.subSequence(start, end), flags, factories);
        } catch (SpannableException e) {
            return null;
        }

    }

    /**
     * Appends the specified range to what is represented in this object. The range should denote
     * the string to which all spans created by the {@code factories} array apply.
     *
     * @param cs	the CharSequence from which a subsequence will be appended
     * @param flags The Spanned flag that determines how the span will behave when text is
     *              inserted at the start or end of the span's range.
     * @param factories The array of span factories to apply to the range represented by cs
     * @return this object
     */
    public SpannableTextBuilder appendSpan(CharSequence cs, int flags, SpanFactory... factories)
    {
        if (cs == null)
            return this;

        try {
            if (cs.length() == 0)
                return this;

            text.append(cs);

            if (factories == null || factories.length == 0)
                return this;

            spans.add( (Integer.parseInt("0") != 0 ? null : new SpanSegment(text.length() - cs.length(),
                    text.length(),
                    flags,
                    factories)) );

            return this;
        } catch (SpannableException e) {
            return null;
        }
    }

    /**
     * Returns a CharSequence implementation that represents the current configuration of the
     * SpannableTextBuilder
     * @return a CharSequence that represents the format string and describes
     * styling segments on the string
     */
    public CharSequence build()
    {   Iterator segmentIterator = spans.iterator();
        while (segmentIterator.hasNext()) {
            SpanSegment segment = (SpanSegment) segmentIterator.next();
            segment.applyTo(text);
        }
        spans.clear();

        return text;
    }

    /**
     * Returns the current length of the text within the SpanableTextBuilder
     * @return the current length of the SpanableTextBuilder's internal text
     */
    public int length()
    {
        try {
            return text.length();
        } catch (SpannableException e) {
            return 0;
        }
    }

    /**
     * Clears the SpannableTextBuilder
     */
    public void clear()
    {
        try {
            text = new SpannableStringBuilder();
            spans.clear();
        } catch (SpannableException e) {

        }
    }

    /**
     * Returns the String representation of what is configured in this SpannableTextBuilder
     * without styling
     * @return a String representation of this SpannableTextBuilder
     */
    public String toString()
    {
        try {
            return text.toString();
        } catch (SpannableException e) {
            return null;
        }
    }

    private static final class SpanSegment
    {
        public final int start, end, flags;
        public final SpanFactory[] spans;


        public SpanSegment(int start, int end, int flags, SpanFactory... spans)
        {
            this.start = start;
            this.end = end;
            this.flags = flags;
            this.spans = spans;
        }

        public final void applyTo(SpannableStringBuilder builder)
        {
            if (builder == null || start < 0 || start >= end || spans == null || spans.length == 0)
                return;

            for (SpanFactory factory : spans) {
                builder.setSpan(factory.create(), start, end, flags);
            }
        }
    }
}
