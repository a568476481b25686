/*
 * Static helpers for screens: EditText input filters, null, blank and empty checks, card-number
 * and pattern checks, number parsing, JSON detection, HTML conversion, raw-resource reading, a
 * timed dialog dismissal and a keyed lookup in PopSsoData's CE properties. The patterns and
 * prefixes come from StringDecoder and R$1 calls. Several checks go through isBlank, so whatever
 * isBlank treats as blank is rejected by them before any pattern is applied.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.dto.CeDataProperties;
import com.pridalia.common.dto.PopSsoData;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.simple.parser.JSONParser;

public class ViewHelper {

    public static final int MIN_LENGTH = 20;
    public static final int MAX_LENGTH = 200;
    public static final int MIN_PASSWORD_LENGTH = 20;
    public static final int MAX_NAME_LENGTH = 50;
    public static final int PIN_LENGTH = 18;
    /**
     * EMPTY_TEXT_A is what getCePropertyValue returns when nothing matches, EMPTY_TEXT_B is
     * compared with trimmed text in isBlank, and EMPTY_TEXT_C is one of the prefixes rejected by
     * isValidCardNumber.
     */
    public static final String EMPTY_TEXT_A = "";
    public static final String EMPTY_TEXT_B = "";
    public static final String EMPTY_TEXT_C = "";

    /**
     * Replaces the field's filters with a pattern filter and a maximum-length cap.
     */
    public static void applyAlternatePatternFilter(EditText editText, int maxLength){
        try {
            editText.setFilters(new InputFilter[] {
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            // start < end means characters are being inserted: the whole inserted
                            // text is kept only if it matches the pattern as a whole, otherwise
                            // nothing is inserted, and returning null lets a deletion through
                            // unchanged.
                            if (start < end) {
                                return (source.toString().matches(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 6, ""))) ? source : "";
                            }
                            return null;
                        }
                    },
                    new InputFilter.LengthFilter(maxLength)
            });
        } catch (AppException3 ignored) {
        }
    }

    /**
     * Works like applyAlternatePatternFilter, with a different pattern.
     */
    public static void applyPatternFilter(EditText editText, int maxLength){
        try {
            editText.setFilters(new InputFilter[] {
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if (start < end) {
                                return (source.toString().matches(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 3, ""))) ? source : "";
                            }
                            return null;
                        }
                    },
                    new InputFilter.LengthFilter(maxLength)
            });
        } catch (AppException3 ignored) {
        }
    }

    /**
     * Pairs RegexInputFilter, which checks the whole resulting text rather than the inserted part,
     * with a length cap.
     */
    public static void applyPatternAndLengthFilter(EditText editText, int maxLength, boolean allowSpecialChars){
        try {
            editText.setFilters(new InputFilter[] {
                    new RegexInputFilter(),
                    new InputFilter.LengthFilter(maxLength)
            });
        } catch (AppException3 ignored) {
        }
    }

    private static class RegexInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks the text as it would look after the edit
            StringBuilder builder = new StringBuilder(dest);
            builder.replace(dstart, dend, source.subSequence(start, end).toString());
            String result = builder.toString();
            // When the edited text fails the pattern, a pure deletion (empty source) is undone by
            // returning the span of dest it would have removed.
            if (!result.matches(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 253, ""))) {
                if (source.length() == 0) {
                    return dest.subSequence(dstart, dend);
                }

                String str = String.valueOf(source.charAt(0));
                if (!"".equals(str)) {
                    if (source.toString().contains("")) {
                        return source;
                    } else {
                        return "";
                    }
                }
                return source;
            }
            // A result that matches the pattern is accepted as typed.
            return null;
        }
    }

    public static void clearButton(PridaliaCustomButton button){
    }

    public static void resetButton(PridaliaCustomButton button){
    }

    public static boolean isNull(Object object) {
        return (null == object);
    }

    /**
     * Null text, whitespace-only text and one further decoded string, compared case-insensitively
     * after trimming, all count as blank.
     */
    public static boolean isBlank(String s) {
        if (null == s || EMPTY_TEXT_B.equals(s.trim()))
            return true;

        else if (s.trim().equalsIgnoreCase(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 3, "")))
            return true;

        else
            return false;
    }

    /**
     * Rejects blank values and any value starting with one of the listed prefixes, then requires
     * the whole value to match a pattern.
     */
    public static boolean isValidCardNumber(String value) {
        if (isBlank(value) || value.startsWith(EMPTY_TEXT_C)
                           || value.startsWith("") || value.startsWith(StringDecoder.getChars(-25, ""))
                           || value.startsWith(StringDecoder.getChars(4, ""))
                           || value.startsWith(StringDecoder.getChars(105, ""))
                           || value.startsWith(StringDecoder.getChars(165, ""))
                           || value.startsWith(R$1.toString("", -55))
                           || value.startsWith(StringDecoder.getChars(27, ""))
                           || value.startsWith(R$1.toString("", -1)) || value.startsWith(R$1.toString("", 231)))
            return false;

        String regex = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(25, "");
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(value);

        return matcher.matches();
    }

    public static boolean matchesPattern(String text) {
        // Blank text returns false before any pattern is compiled.
        if(!isBlank(text)){
        Pattern pattern = Pattern.compile(Integer.parseInt("0") != 0 ? "" : R$1.toString("", 6));
        Matcher matcher = pattern.matcher(text);
            return matcher.matches();
        }
        return false;
    }

    /**
     * Splits on single spaces, so "ab cd" gives "ab" and " ab" gives an empty string.
     */
    public static String firstWord(String text) {
        try {
            return text.split(" ")[0];
        } catch (AppException3 ignored) {
        }
        return null;
    }

    public static boolean isEmptyList(List<?> list) {
        return null == list || list.isEmpty();
    }

    public static boolean isEmptyArray(Object[] array) {
        if (null == array || array.length < 1)
            return true;
        return false;
    }

    public static boolean isEmptyMap(Map<?, ?> map) {
        return null == map || map.isEmpty();
    }

    /**
     * Blank or unparsable text gives 0, e.g. "12.5" gives 12.5 and "abc" gives 0, so a result of 0
     * does not show whether the input was valid.
     */
    public static double parseDoubleOrZero(String s) {
        if (isBlank(s))
            return 0;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    public static Timer scheduleDismiss(final AlertDialog dialog, String timeoutValue) {
        try {
            // The returned Timer lets the caller cancel the dismissal; the task also cancels the
            // timer after dismissing so that its background thread ends.
            final Timer timer = new Timer();
            // Dismisses the dialog one minute before the timeout (given in seconds) ends
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        dialog.dismiss();
                        timer.cancel();
                    } catch (AppException3 ignored) {
                    }
                }
            }, (Long.parseLong(timeoutValue) * 1000) - 60000);
            return timer;
        } catch (AppException3 ignored) {
        }
        return null;
    }

    /**
     * Blank input is false without parsing; otherwise the text counts as JSON when the json-simple
     * parser reads it without throwing, and any Exception or Error gives false.
     */
    public static boolean isJson(String json) {
        if (isBlank(json)) {
            return false;
        }

        try {
            BufferedReader br = new BufferedReader(
                    new StringReader(json));
            JSONParser parser = new JSONParser();
            parser.parse(br);
            return true;
        } catch (Exception | Error e) {
            return false;
        }
    }

    /**
     * Parses with the default-locale NumberFormat and passes only when parsing consumed the whole
     * string: "12a" stops at index 2 of 3 and fails.
     */
    public static boolean isNumeric(String text) {
        if (isBlank(text))
            return false;

        NumberFormat formatter = NumberFormat.getInstance();
        ParsePosition pos = Integer.parseInt("0") != 0 ? null : new ParsePosition(0);
        formatter.parse(text, pos);
        return text.length() == pos.getIndex();
    }

    public static Spanned fromHtml(String html) {
        try {
            Spanned result;
            // API 24 (N) and later use the flagged overload with legacy mode, and older versions
            // use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
            } else {
                result = Html.fromHtml(html);
            }
            return result;
        } catch (AppException3 ignored) {
            return null;
        }
    }

    /**
     * Copies the raw resource into memory one byte at a time, and ByteArrayOutputStream.toString()
     * decodes it with the platform default charset.
     */
    public static String readRawResource(Context context, int resourceId) {
        Resources rs = context.getResources();
        InputStream is = null;
        if(Integer.parseInt("0") == 0){
            is = rs.openRawResource(resourceId) ;
        }
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        int i;
        try {
            i = is.read();
            while (i != -1) {
                bo.write(i);
                i = is.read();
            }
            is.close();
        } catch (IOException e) {
            return null;
        }
        return bo.toString();
    }

    /**
     * Returns the value of the first property whose key equals key exactly and case-sensitively.
     */
    public static String getCePropertyValue(PopSsoData ssoData, String key) {
        try {
            // A null ssoData, a missing or empty property array, a blank key or no matching key
            // all give EMPTY_TEXT_A.
            if (!isNull(ssoData) && !isNull(ssoData.getGetNamedCEPropertiesWSRs())
                    && !isNull(ssoData.getGetNamedCEPropertiesWSRs().getCeDataProperties())
                    && ssoData.getGetNamedCEPropertiesWSRs().getCeDataProperties().length > 0) {
                CeDataProperties[] properties = ssoData.getGetNamedCEPropertiesWSRs().getCeDataProperties();
                for (int i = 0; i < properties.length; i++) {
                    CeDataProperties property = properties[i];
                    // key is checked inside the loop, so a blank key scans every entry and matches
                    // none.
                    if (!isBlank(key) && key.equals(property.getKey())) {
                        return property.getValue();
                    }
                }
            }
        } catch (AppException3 ignored) {
            return null;
        }
        return EMPTY_TEXT_A;
    }
}
