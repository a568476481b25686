package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.R$1;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.BillPayDeliveryOptionsResponse;
import com.pridalia.common.dto.BillpayAccessToken;
import com.pridalia.common.dto.BillpayAddress;
import com.pridalia.common.dto.BillpayComposite;
import com.pridalia.common.dto.BillpayP2PFee;
import com.pridalia.common.dto.BillpayUser;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.GetRiskStatusWSRs;
import com.pridalia.common.dto.P2PPayeeBankAccountTokens;
import com.pridalia.common.dto.P2PPayeeSocialToken;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.RiskStatus;
import com.pridalia.fsvframework.R;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationUtils {
    /**
     * Set to true by checkSessionTimeout just before it starts fetchBillPayStatus. That request's
     * error listener sets it back to false, as does the path with no stored session value. While
     * it is true, further checkSessionTimeout calls start no request.
     */
    private static boolean refreshInProgress = false;
    /**
     * Bottom edge of the visible window frame seen by the previous adjustLayoutForKeyboard call; a
     * call that sees the same bottom changes nothing.
     */
    private static int lastVisibleBottom = 0;
    /**
     * Height last given to the view while the keyboard was judged hidden, that is the visible
     * bottom at that time. It is reused as the view height while the keyboard is judged shown, and
     * it starts at 0.
     */
    private static int savedKeyboardHeight = 0;
    /**
     * Formats what formatParsedAmount gets from parseAmountSafe; created once in the static
     * initializer, so it uses the default locale's symbols.
     */
    private static DecimalFormat amountFormat;
    /**
     * Whole-string regex for isAmountFormat.
     */
    private static String amountPattern;
    /**
     * Whole-string regex for isAccountFormat.
     */
    private static String accountPattern;
    /**
     * Whole-string regex for isRoutingFormat.
     */
    private static String routingPattern;
    private static String helperText;
    /**
     * Whole-string regex that non-blank names must match in isBlankOrValidName.
     */
    private static String namePattern;
    /**
     * Each character of this string makes containsInvalidChars report the value as invalid.
     */
    private static String specialCharacters;
    public Activity activity;

    static {
        // Runs once when the class is loaded. A ServiceLookupException5 stops the assignments at
        // the point where it is thrown and leaves the remaining fields null.
        try {
            amountFormat = new DecimalFormat(StringDecoder.getChars(513, ""));
            amountPattern = R$1.toString("", 55);
            accountPattern = StringDecoder.getChars(16, "");
            routingPattern = R$1.toString("", 2867);
            helperText = R$1.toString("", 41);
            namePattern = R$1.toString("", 7);
            specialCharacters = StringDecoder.getChars(5, "");
        } catch (ServiceLookupException5 e) {
        }
    }

    /**
     * Returns the largest power of two that keeps both half-dimensions above the requested size
     * once divided by it, in the usual BitmapFactory.Options.inSampleSize scheme. Example: a
     * 4000x3000 image with a 500x500 request has halves 2000x1500. Size 1 passes and becomes 2;
     * with 2, 1000 and 750 both exceed 500, so it becomes 4; with 4, 500 is not above 500, so 4 is
     * returned.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Integer.parseInt("0") is 0 wherever it appears in this class, so "!= 0" tests like this
        // one are false and "== 0" tests are true. Here the swap is skipped and the measured width
        // and height are kept.
        if (Integer.parseInt("0") != 0) {
            width = height;
            height = 1;
        }

        // An image no larger than the request in both dimensions keeps the sample size 1.
        if (height > reqHeight || width > reqWidth) {

            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Both halves must stay above the request, so the smaller ratio decides when doubling
            // stops.
            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Walks the whole list instead of stopping at the first hit, so when several entries share the
     * id the last one is returned. A null or empty list, or no match, gives null. Null entries are
     * skipped.
     */
    public static FinancialAccountsValue findAccountById(List<FinancialAccountsValue> accounts, String id) {
        try {
            if (accounts != null && accounts.size() > 0) {
                FinancialAccountsValue match = null;
                for (int i = 0; i < accounts.size(); i++) {
                    if (accounts.get(i) != null && accounts.get(i).getId().equals(id)) {
                        match = accounts.get(i);
                    }
                }
                return match;
            } else {
                return null;
            }
        } catch (ServiceLookupException5 e) {
            return null;
        }
    }

    /**
     * Uses the pattern from R$1.toString("", 209) in the default locale, with at most two fraction
     * digits. DecimalFormat rounds HALF_EVEN by default, so 0.125, which is exact in binary, comes
     * out with the digits 0.12. A ServiceLookupException5 gives null.
     */
    public static String formatAmount(double amount) {
        try {
            DecimalFormat df = new DecimalFormat(R$1.toString("", 209));
            if (Integer.parseInt("0") != 0) {
                df = null;
            } else {
                // Overrides any fraction-digit limit the pattern itself sets.
                df.setMaximumFractionDigits(2);
            }
            return df.format(amount);
        } catch (ServiceLookupException5 e) {
            return null;
        }
    }

    /**
     * Android resource ids carry the package in the top byte, which is at least 0x01, so values
     * under 0x01000000, 0 included, return an empty string without a lookup. Other ids resolve
     * through the activity that ActivityProvider holds at the time of the call.
     */
    public static String getResourceString(int stringResourceId) {
        try {
            return stringResourceId >= 0x01000000
                    ? ActivityProvider.getInstance().getActivity().getString(stringResourceId)
                    : "";
        } catch (ServiceLookupException5 e) {
            return null;
        }
    }

    /**
     * Writes a verbose log line with the frequency, then maps a frequency code, compared ignoring
     * case, to its localized rp_frequency_* label; getFrequencyCode compares against the same
     * labels to map back. An unmatched code gives null, and a null frequency throws at the first
     * equalsIgnoreCase call.
     */
    public static String getFrequencyLabel(Context context, String frequency) {
        int state;
        int code;
        String flag;
        // On this path code is 343 and state 8. The next steps therefore take the log tag from
        // R$1.toString("", 343), append the string for 14 + 3 = 17, then append the frequency;
        // offset ends at 10, which lets the log call run.
        if (Integer.parseInt("0") != 0) {
            state = 12;
            flag = "0";
            code = 1;
        } else {
            code = 343;
            state = 8;
            flag = "0";
        }
        int offset = 0;
        String tag;
        StringBuilder builder;
        int step;
        if (state != 0) {
            tag = R$1.toString("", code);
            builder = new StringBuilder();
            flag = "0";
            step = 0;
        } else {
            step = state + 6;
            tag = "";
            builder = null;
        }
        String seed;
        int base;
        int delta;
        if (Integer.parseInt(flag) != 0) {
            step += 6;
            seed = null;
            base = 0;
            delta = 1;
        } else {
            step += 7;
            seed = "";
            flag = "0";
            base = 14;
            delta = 3;
        }
        if (step != 0) {
            builder.append(R$1.toString(seed, base + delta));
            flag = "0";
        } else {
            offset = step + 13;
        }
        String message;
        if (Integer.parseInt(flag) != 0) {
            offset += 14;
            message = null;
        } else {
            message = builder.append(frequency).toString();
            offset += 10;
        }
        if (offset != 0) {
            Logger3.logVerbose(tag, message);
        }
        String description = null;
        // Codes are tried in order and the first match wins; each branch only reads one resource
        // string through the given context.
        if (frequency.equalsIgnoreCase(StringDecoder.getChars(13, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_weekly);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(78, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_every2Weeks);
        } else if (frequency.equalsIgnoreCase(R$1.toString("", 285))) {
            description = context.getResources().getString(R.string.rp_frequency_every4Weeks);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(64, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_twiceAMonth);
        } else if (frequency.equalsIgnoreCase(R$1.toString("", 21))) {
            description = context.getResources().getString(R.string.rp_frequency_monthly);
        } else if (frequency.equalsIgnoreCase(R$1.toString("",
                162))) {
            description = context.getResources().getString(R.string.rp_frequency_every2Months);
        } else if (frequency.equalsIgnoreCase(R$1.toString(
                "", 2183))) {
            description = context.getResources().getString(R.string.rp_frequency_every3Months);
        } else if (frequency.equalsIgnoreCase(R$1.toString("", -9))) {
            description = context.getResources().getString(R.string.rp_frequency_every4Months);
        } else if (frequency.equalsIgnoreCase(R$1.toString("",
                90))) {
            description = context.getResources().getString(R.string.rp_frequency_every6Months);
        } else if (frequency.equalsIgnoreCase(R$1.toString("", 3))) {
            description = context.getResources().getString(R.string.rp_frequency_annually);
        }
        return description;
    }

    /**
     * A null payee gives null. A payee whose type code equals the string from
     * StringDecoder.getChars(3, "") gets its name alone. Any other payee gets its name, followed,
     * when the display account number is not blank by isBlank, by the string for R$1.toString("",
     * 91) and that number.
     */
    public static String getPayeeDisplayName(Payee payee) {
        if (payee != null) {
            // equals is called on the looked-up string, so a null type code on the payee fails the
            // match.
            if ((Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(3, "")).equals(payee.getTypeOfPayeeCode())) {
                return payee.getName();
            }
            StringBuilder displayNameBuilder = new StringBuilder();
            if (Integer.parseInt("0") == 0) {
                displayNameBuilder.append(payee.getName());
            }
            String payeeAccountNumber;
            if (!isBlank(payee.getDisplayAccountNumber())) {
                StringBuilder builder = new StringBuilder();
                int parsed = Integer.parseInt("0");
                int len = 0;
                int step;
                String seed;
                int factor;
                if (parsed != 0) {
                    step = 15;
                    seed = null;
                    factor = 0;
                } else {
                    len = 13;
                    seed = "";
                    factor = 7;
                    step = 12;
                }
                // len is 13 and factor 7 on this path, so the lookup key is 13 * 7 = 91.
                if (step != 0) {
                    builder.append(R$1.toString(seed, len * factor));
                }
                payeeAccountNumber = builder.append(payee.getDisplayAccountNumber()).toString();
            } else {
                payeeAccountNumber = "";
            }
            return displayNameBuilder.append(payeeAccountNumber).toString();
        }
        return null;
    }

    /**
     * Formats with US decimal symbols whatever the device locale, and with FLOOR rounding, so
     * extra digits are cut toward negative infinity. Under a two-fraction-digit pattern, 1.239
     * gives 1.23 and -1.231 gives -1.24. A null amount reaches DecimalFormat.format(Object), which
     * throws IllegalArgumentException.
     */
    public static String formatAmountFloor(Double amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
        String flag = "0";
        int parsed = Integer.parseInt("0");
        DecimalFormat df = null;
        int step;
        if (parsed != 0) {
            step = 5;
            symbols = null;
        } else {
            // The dot is set explicitly as the decimal separator; Locale.US already uses it.
            symbols.setDecimalSeparator('.');
            flag = "0";
            step = 14;
        }
        DecimalFormat created;
        int offset;
        // step is 14, so created gets the StringDecoder.getChars(4, "") pattern and offset 0. The
        // next block installs the US symbols, raises offset to 9 and hands created to df, and the
        // non-zero offset then lets FLOOR be applied.
        if (step != 0) {
            created = new DecimalFormat(StringDecoder.getChars(4, ""));
            flag = "0";
            offset = 0;
        } else {
            offset = step + 4;
            created = null;
        }
        if (Integer.parseInt(flag) != 0) {
            offset += 15;
        } else {
            created.setDecimalFormatSymbols(symbols);
            offset += 9;
            df = created;
        }
        if (offset != 0) {
            df.setRoundingMode(RoundingMode.FLOOR);
        }
        return df.format(amount);
    }

    /**
     * Parses date with oldFormat and writes it with newFormat, both in Locale.US; a ParseException
     * returns the input unchanged. Only ParseException is caught, so a null date or an invalid
     * pattern throws to the caller. SimpleDateFormat is lenient by default, so out-of-range fields
     * roll over instead of failing, and parse accepts trailing text after a match.
     */
    public static String reformatDate(String date,
                                      String oldFormat,
                                      String newFormat) {
        DateFormat sdf = new SimpleDateFormat(oldFormat, Locale.US);
        String newDateString = date;

        try {
            Date myDate = sdf.parse(date);
            DateFormat newDf = null;
            if (Integer.parseInt("0") != 0) {
                myDate = null;
            } else {
                newDf = new SimpleDateFormat(newFormat, Locale.US);
            }
            newDateString = newDf.format(myDate);

        } catch (ParseException e) {
        }

        return newDateString;
    }

    /**
     * Builds a request URL: the value stored under the StringDecoder.getChars(168, "") key, then
     * timestamp, then, for a non-empty map, every key and value in the map's iteration order. The
     * result is logged as a warning and returned. A null or empty map returns only the prefix and
     * the timestamp, each with its own log tag and message prefix.
     */
    public static String buildQueryString(Map<String, String> params, EncryptedPreferences sink, String timestamp) {
        StringBuilder queryBuilder = new StringBuilder();
        int parsed = Integer.parseInt("0");
        int state = 5;
        int step;
        String prefix;
        if (parsed != 0) {
            step = 5;
            prefix = null;
        } else {
            // If no value is stored under this key, StringBuilder appends the text "null" in its
            // place.
            prefix = sink.getValue(StringDecoder.getChars(168, ""));
            step = 15;
        }
        if (step != 0) {
            queryBuilder.append(prefix);
            queryBuilder.append(timestamp);
        }
        String baseUrl = queryBuilder.toString();
        // Three exits follow: a non-empty map, an empty map and a null map, each logging its own
        // warning.
        boolean paramsMissing = isNull(params);
        int level = 6;
        int offset = 0;
        if (!paramsMissing) {
            boolean empty = params.isEmpty();
            int phase = 11;
            int code = 1;
            if (!empty) {
                StringBuilder seedBuilder = new StringBuilder();
                String seed;
                if (Integer.parseInt("0") != 0) {
                    seed = null;
                } else {
                    seedBuilder.append("");
                    seed = "";
                    state = 4;
                }
                String query;
                if (state != 0) {
                    query = seedBuilder.append(seed).toString();
                } else {
                    query = null;
                }
                // Each entry adds its key followed by its value after the query built so far. A
                // HashMap gives no fixed entry order, so the same parameters can produce URLs that
                // differ in order. Null keys or values are appended as "null".
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    String flag;
                    int pos;
                    Map.Entry<String, String> current;
                    StringBuilder pairBuilder;
                    if (Integer.parseInt("0") != 0) {
                        flag = "0";
                        pos = 11;
                        current = null;
                        pairBuilder = null;
                    } else {
                        current = entry;
                        pairBuilder = new StringBuilder();
                        flag = "0";
                        pos = 2;
                    }
                    String key;
                    if (pos != 0) {
                        key = current.getKey();
                        flag = "0";
                        pos = 0;
                    } else {
                        pos += 8;
                        key = null;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        pos += 5;
                    } else {
                        pairBuilder.append(key);
                        pairBuilder.append("");
                        pos += 12;
                        flag = "0";
                    }
                    String value;
                    if (pos != 0) {
                        value = current.getValue();
                        flag = "0";
                    } else {
                        value = null;
                    }
                    String pair = Integer.parseInt(flag) != 0 ? null : pairBuilder.append(value).toString();
                    StringBuilder joined;
                    // Both branches leave joined holding the query so far, so the assignment below
                    // extends the query by exactly one pair.
                    if (query.length() > 1) {
                        joined = new StringBuilder();
                        if (Integer.parseInt("0") != 0) {
                            query = null;
                        } else {
                            joined.append(query);
                            query = "";
                        }
                    } else {
                        joined = new StringBuilder();
                    }
                    query = joined.append(query).append(pair).toString();
                }
                StringBuilder urlBuilder = new StringBuilder();
                String flag = "0";
                if (Integer.parseInt("0") == 0) {
                    urlBuilder.append(baseUrl);
                    urlBuilder.append(query);
                    flag = "0";
                    phase = 3;
                }
                String url;
                int pos;
                int tagSeed;
                if (phase != 0) {
                    url = urlBuilder.toString();
                    flag = "0";
                    pos = 0;
                    tagSeed = 92;
                } else {
                    pos = phase + 10;
                    tagSeed = 0;
                    url = null;
                }
                int tagCode;
                String tagText;
                if (Integer.parseInt(flag) != 0) {
                    pos += 13;
                    tagCode = 1;
                    tagText = null;
                } else {
                    // tagSeed is 92 on this path, so the tag comes from StringDecoder.getChars(92
                    // - 30, ""), that is getChars(62, ""). The message prefix comes from
                    // getChars(3, ""), because code is set to 3 just below.
                    tagCode = tagSeed - 30;
                    tagText = "";
                    pos += 4;
                    flag = "0";
                }
                String tag;
                StringBuilder logBuilder;
                if (pos != 0) {
                    tag = StringDecoder.getChars(tagCode, tagText);
                    logBuilder = new StringBuilder();
                    flag = "0";
                } else {
                    offset = pos + 15;
                    tag = null;
                    logBuilder = null;
                }
                int mark;
                if (Integer.parseInt(flag) != 0) {
                    mark = offset + 6;
                } else {
                    mark = offset + 6;
                    code = 3;
                }
                if (mark != 0) {
                    logBuilder.append(StringDecoder.getChars(code, ""));
                }
                Logger3.logWarning(tag, logBuilder.append(url).toString());
                return url;
            }
            // Empty map: the log tag comes from StringDecoder.getChars(101, "") and state becomes
            // 14. code then becomes 30, which picks the message prefix written before the base
            // URL.
            String flag = "0";
            String tag;
            if (Integer.parseInt("0") != 0) {
                tag = null;
            } else {
                tag = StringDecoder.getChars(101, "");
                state = 14;
                flag = "0";
            }
            StringBuilder logBuilder;
            if (state != 0) {
                logBuilder = new StringBuilder();
                flag = "0";
            } else {
                offset = state + 8;
                logBuilder = null;
            }
            int mark;
            if (Integer.parseInt(flag) != 0) {
                mark = offset + 11;
            } else {
                code = 30;
                mark = offset + 2;
            }
            if (mark != 0) {
                logBuilder.append(StringDecoder.getChars(code, ""));
            }
            Logger3.logWarning(tag, logBuilder.append(baseUrl).toString());
            return baseUrl;
        }
        // Null map: level becomes 10, offset is set to 65 and delta to -10. The message prefix is
        // therefore R$1.toString("", 65 - 10) = R$1.toString("", 55), logged under the tag for
        // R$1.toString("", -65).
        String tag = "";
        String flag = "0";
        if (Integer.parseInt("0") == 0) {
            tag = R$1.toString("", -65);
            flag = "0";
            level = 10;
        }
        StringBuilder logBuilder;
        int pos;
        if (level != 0) {
            logBuilder = new StringBuilder();
            flag = "0";
            pos = 0;
        } else {
            pos = level + 4;
            logBuilder = null;
        }
        int mark;
        String seed;
        int delta;
        if (Integer.parseInt(flag) != 0) {
            mark = pos + 10;
            seed = null;
            delta = 0;
        } else {
            seed = "";
            offset = 65;
            delta = -10;
            mark = pos + 10;
        }
        if (mark != 0) {
            logBuilder.append(R$1.toString(seed, offset + delta));
        }
        Logger3.logWarning(tag, logBuilder.append(baseUrl).toString());
        return baseUrl;
    }

    /**
     * Method to build an error message based on exception from network request
     *
     * @param error   - Volley error
     * @param context - activity context
     */
    private static ArrayList<SessionConfig> buildErrorItems(VolleyError error, Context context) {
        // Starts empty. If JsonHelper2.fromJson6 turns the response body into null, the list stays
        // empty, so the caller gets no item although the session timer is still stopped.
        ArrayList<SessionConfig> items = new ArrayList<>();
        String requestMessage;
        if (Integer.parseInt("0") != 0) {
            items = null;
            requestMessage = null;
        } else {
            // Read up front because the branch for the matching error code shows this text.
            requestMessage = context.getString(R.string.alert_messageRequest);
        }
        // A null error, a TimeoutError or a NoConnectionError skips to the no-network item at the
        // end; any other error is examined for a server body.
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && error != null) {
            NetworkResponse resp = error.networkResponse;
            SessionConfig feature;
            // With no response or no body bytes, the result is one generic_error_message item. Its
            // text is resolved through getResourceString, that is through the ActivityProvider
            // activity rather than this context.
            if (resp != null && resp.data != null) {
                // new String(byte[]) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String json = new String(resp.data);
                ErrorResponse2 errorResponse = (Integer.parseInt("0") != 0 ? null
                        : JsonHelper2.fromJson6(json, ErrorResponse2.class));
                if (!isNull(errorResponse)) {
                    com.pridalia.common.dto.Error err = errorResponse.getError();
                    String flag;
                    int state;
                    Resources resources;
                    String errorMessage;
                    if (Integer.parseInt("0") != 0) {
                        flag = "0";
                        state = 11;
                        resources = null;
                        errorMessage = null;
                    } else {
                        errorMessage = err.getMessage();
                        resources = context.getResources();
                        flag = "0";
                        state = 13;
                    }
                    if (state != 0) {
                        resources.getString(R.string.generic_error_code);
                        flag = "0";
                    }
                    String errorCode;
                    if (Integer.parseInt(flag) != 0) {
                        errorCode = null;
                    } else {
                        errorCode = errorResponse.getError().getCode();
                    }
                    String reason = "";
                    if (!isNull((Object) errorMessage) && !isBlank(errorMessage) && errorMessage.indexOf("") >= 0) {
                        reason = errorMessage.substring(errorMessage.indexOf("") + 1);
                    }
                    int codeSeed = 3;
                    int count = 15;
                    int level = 4;
                    int offset = 0;
                    // This branch runs when the code is null or differs from R$1.toString("", 4)
                    // after trimming and ignoring case. The else branch further down handles that
                    // code by logging the tile code of the reason.
                    if (errorCode == null || !(Integer.parseInt("0") == 0 ? R$1.toString("", 4)
                            : "").equalsIgnoreCase(errorCode.trim())) {
                        SessionConfig item;
                        // A reason equal, ignoring case, to StringDecoder.getChars(5, "") gives
                        // the SmallBiz_Noentitlement_SSO_Msg item.
                        if (StringDecoder.getChars(5, "").equalsIgnoreCase(reason)) {
                            String ssoMessage = context.getString(R.string.SmallBiz_Noentitlement_SSO_Msg);
                            String mark;
                            int first;
                            int second;
                            if (Integer.parseInt("0") != 0) {
                                count = 7;
                                mark = "";
                                first = 0;
                                second = 0;
                                ssoMessage = null;
                            } else {
                                first = -61;
                                second = -60;
                                mark = "";
                            }
                            String tag;
                            if (count != 0) {
                                // first and second are -61 and -60 on this path, so the tag key is
                                // -61 - (-60) = -1; the tag is then logged as both tag and
                                // message.
                                tag = StringDecoder.getChars(first - second, "");
                                mark = "";
                            } else {
                                offset = count + 4;
                                tag = null;
                            }
                            if (Integer.parseInt(mark) != 0) {
                                offset += 14;
                                items = null;
                            } else {
                                Logger3.logWarning(tag, tag);
                                items = new ArrayList<>();
                                offset += 13;
                                mark = "";
                            }
                            if (offset != 0) {
                                item = new SessionConfig(ssoMessage, R.drawable.bp_landing_error_icon);
                                mark = "";
                            } else {
                                items = null;
                                item = null;
                            }
                            if (Integer.parseInt(mark) != 0) {
                                item = null;
                            } else {
                                // Each error item gets the bp_landing_error_icon drawable and
                                // retry count 2, whereas most tiles in buildLandingItems use 0.
                                item.setRetryCount(2);
                            }
                            items.add(item);
                        } else if (errorCode == null || !(Integer.parseInt("0") != 0 ? null
                                : StringDecoder.getChars(1175, "")).equalsIgnoreCase(errorCode.trim())) {
                            String ssoError = context.getString(R.string.bp_sso_error);
                            String mark;
                            if (Integer.parseInt("0") != 0) {
                                mark = "";
                                ssoError = null;
                                items = null;
                                codeSeed = 5;
                            } else {
                                items = new ArrayList<>();
                                mark = "";
                            }
                            if (codeSeed != 0) {
                                feature = new SessionConfig(ssoError, R.drawable.bp_landing_error_icon);
                                mark = "";
                            } else {
                                items = null;
                                feature = null;
                            }
                            if (Integer.parseInt(mark) != 0) {
                                feature = null;
                            } else {
                                feature.setRetryCount(2);
                            }
                            items.add(feature);
                        } else {
                            if (!isBlank(errorMessage) && errorMessage.contains("")) {
                                errorMessage = errorMessage.split("")[0];
                            }
                            // NotificationKeys.TILE_CODES is keyed by error message. A message
                            // with no entry gets the generic item, unless the message equals
                            // getChars(4, "") or the code equals getChars(79, ""), which give the
                            // no-entitlement SSO item instead. A message with an entry gets an
                            // alert_messageRequest item.
                            if (NotificationKeys.TILE_CODES.get(errorMessage) == null) {
                                if (!StringDecoder.getChars(4, "").equals(errorMessage) && !StringDecoder.getChars(79,
                                        "").equals(errorCode)) {
                                    items = new ArrayList<>();
                                    int stage;
                                    if (Integer.parseInt("0") != 0) {
                                        items = null;
                                        item = null;
                                        stage = 11;
                                    } else {
                                        item = new SessionConfig(context.getResources()
                                                .getString(R.string.generic_error_message),
                                                R.drawable.bp_landing_error_icon);
                                        stage = 12;
                                    }
                                    if (stage == 0) {
                                        item = null;
                                    } else {
                                        item.setRetryCount(2);
                                    }
                                } else {
                                    String ssoMessage = context.getString(R.string.SmallBiz_Noentitlement_SSO_Msg);
                                    String mark;
                                    int first;
                                    int second;
                                    if (Integer.parseInt("0") != 0) {
                                        mark = "";
                                        first = 0;
                                        second = 0;
                                        ssoMessage = null;
                                        count = 4;
                                    } else {
                                        first = 58;
                                        second = -8;
                                        mark = "";
                                    }
                                    String tag;
                                    if (count != 0) {
                                        // first is 58 and second -8 here, so the tag key is 58 -
                                        // (-8) = 66.
                                        tag = StringDecoder.getChars(first - second, "");
                                        mark = "";
                                    } else {
                                        offset = count + 11;
                                        tag = null;
                                    }
                                    if (Integer.parseInt(mark) != 0) {
                                        offset += 13;
                                        items = null;
                                    } else {
                                        Logger3.logWarning(tag, tag);
                                        items = new ArrayList<>();
                                        offset += 5;
                                        mark = "";
                                    }
                                    if (offset != 0) {
                                        item = new SessionConfig(ssoMessage, R.drawable.bp_landing_error_icon);
                                        mark = "";
                                    } else {
                                        items = null;
                                        item = null;
                                    }
                                    if (Integer.parseInt(mark) != 0) {
                                        item = null;
                                    } else {
                                        item.setRetryCount(2);
                                    }
                                }
                            } else {
                                items = new ArrayList<>();
                                if (Integer.parseInt("0") != 0) {
                                    items = null;
                                    item = null;
                                    level = 10;
                                } else {
                                    item = new SessionConfig(context.getResources()
                                            .getString(R.string.alert_messageRequest),
                                            R.drawable.bp_landing_error_icon);
                                }
                                if (level == 0) {
                                    item = null;
                                } else {
                                    item.setRetryCount(2);
                                }
                            }
                            // All three sub-branches above leave item set, and this one add covers
                            // them.
                            items.add(item);
                        }
                    } else {
                        // Matching code: the log message is the string from getChars(3, "")
                        // followed by the tile code of the trimmed reason, and StringBuilder
                        // writes a missing tile code as "null".
                        String tag = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(5, "");
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : codeSeed, ""));
                        String mark;
                        HashMap<String, Integer> codes;
                        String key;
                        if (Integer.parseInt("0") != 0) {
                            mark = "";
                            codes = null;
                            key = null;
                        } else {
                            codes = NotificationKeys.TILE_CODES;
                            key = reason.trim();
                            mark = "";
                            count = 10;
                        }
                        String message;
                        if (count != 0) {
                            message = builder.append(codes.get(key)).toString();
                            mark = "";
                        } else {
                            offset = count + 9;
                            message = null;
                        }
                        if (Integer.parseInt(mark) != 0) {
                            offset += 14;
                            items = null;
                        } else {
                            Logger3.logWarning(tag, message);
                            items = new ArrayList<>();
                            offset += 13;
                            mark = "";
                        }
                        if (offset != 0) {
                            // This branch shows the alert_messageRequest text read at the start of
                            // the method.
                            feature = new SessionConfig(requestMessage, R.drawable.bp_landing_error_icon);
                            mark = "";
                        } else {
                            items = null;
                            feature = null;
                        }
                        if (Integer.parseInt(mark) != 0) {
                            feature = null;
                        } else {
                            feature.setRetryCount(2);
                        }
                        items.add(feature);
                    }
                }
            } else {
                items = new ArrayList<>();
                int stage;
                if (Integer.parseInt("0") != 0) {
                    items = null;
                    feature = null;
                    stage = 12;
                } else {
                    feature = new SessionConfig(getResourceString(R.string.generic_error_message),
                            R.drawable.bp_landing_error_icon);
                    stage = 11;
                }
                if (stage == 0) {
                    feature = null;
                } else {
                    feature.setRetryCount(2);
                }
                items.add(feature);
            }
            // The session timer is stopped on every path that examined a server error, but not on
            // the no-network path below.
            SessionTimer.stopTimer();
            return items;
        }
        // Null, timeout and no-connection errors share one NoNetworkConnection item, also resolved
        // through getResourceString.
        SessionConfig feature = new SessionConfig(getResourceString(R.string.NoNetworkConnection),
                R.drawable.bp_landing_error_icon);
        if (Integer.parseInt("0") != 0) {
            feature = null;
        } else {
            feature.setRetryCount(2);
        }
        items.add(feature);
        return items;
    }

    /**
     * Chooses the item list for an event name. The error event with a non-null error delegates to
     * buildErrorItems. The landing event and the event named by StringDecoder.getChars(1377, "")
     * each give one item with the error icon and retry count 2. The event from getChars(507, "")
     * gives one new-user link item, and any other name returns an empty list. A null eventName
     * throws at the first equalsIgnoreCase.
     */
    public static ArrayList<SessionConfig> buildActionItems(VolleyError error, String eventName,
                                                            Context context, EncryptedPreferences sink) {
        ArrayList<SessionConfig> items = new ArrayList<>();
        if (eventName.equalsIgnoreCase(R$1.toString("", 413)) && error != null) {
            return buildErrorItems(error, context);
        }
        boolean isLandingEvent = eventName.equalsIgnoreCase(StringDecoder.getChars(52, ""));
        int state = 7;
        SessionConfig linkItem = null;
        SessionConfig feature;
        if (isLandingEvent) {
            feature = new SessionConfig();
            String flag = "0";
            if (Integer.parseInt("0") != 0) {
                feature = null;
            } else {
                feature.setTimeout(R.drawable.bp_landing_error_icon);
                // state becomes 4, which is non-zero, so retry count 2 is set in the next step.
                state = 4;
                flag = "0";
            }
            if (state != 0) {
                feature.setRetryCount(2);
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                // The item text comes from getStatusLabel, which is built from the stored access
                // token's user status.
                String label = getStatusLabel(sink, context);
                feature.setName(label);
            }
        } else {
            if (!eventName.equalsIgnoreCase(StringDecoder.getChars(1377, ""))) {
                if (eventName.equalsIgnoreCase(StringDecoder.getChars(507, ""))) {
                    SessionConfig newUserItem = new SessionConfig();
                    String flag = "0";
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        step = 8;
                    } else {
                        // The link item's name comes from getChars(3111, ""); unlike the error
                        // items, it uses retry count 1 and the bp_new_user_link view id.
                        newUserItem.setName(StringDecoder.getChars(3111, ""));
                        linkItem = newUserItem;
                        flag = "0";
                        step = 6;
                    }
                    if (step != 0) {
                        linkItem.setRetryCount(1);
                        flag = "0";
                    }
                    if (Integer.parseInt(flag) == 0) {
                        linkItem.setPageSize(R.id.bp_new_user_link);
                    }
                    items.add(linkItem);
                }
                // Event names matched by neither test leave the list empty.
                return items;
            }
            feature = new SessionConfig();
            String flag = "0";
            if (Integer.parseInt("0") != 0) {
                state = 13;
                feature = null;
            } else {
                feature.setTimeout(R.drawable.bp_landing_error_icon);
                flag = "0";
            }
            if (state != 0) {
                feature.setRetryCount(2);
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                // state keeps its initial 7 on this path, so retry count 2 is set; the text is
                // alert_messageRequest.
                String label = context.getString(R.string.alert_messageRequest);
                feature.setName(label);
            }
        }
        items.add(feature);
        return items;
    }

    /**
     * Builds the landing tile list from values in sink and the given context. The order is an
     * optional suspended-account notice, the to-do tile, send money, an optional bill-capture
     * tile, view activity, add contacts, then at most one payment tile (Zelle, activate-pop or
     * PopMoney). Tiles whose token status matches a per-tile code get a disabled icon, and the
     * method stores a marker value in sink when it picks a payment tile.
     */
    public static ArrayList<SessionConfig> buildLandingItems(EncryptedPreferences sink, Context context) {
        int showActivatePop;
        if (Integer.parseInt("0") != 0) {
            showActivatePop = 1;
        } else {
            showActivatePop = 0;
        }
        // statusFailed is 1 only when a value exists under the R$1.toString("", 1475) key and the
        // value under getChars(31, "") equals R$1.toString("", 19). A value of 1 rules out every
        // payment tile.
        int statusFailed = !isNull((Object) sink.getValue(R$1.toString("",
                1475))) && (Integer.parseInt("0") == 0 ? R$1.toString("", 19) : "")
                .equals(sink.getValue(StringDecoder.getChars(31, ""))) ? 1 : 0;
        String value = sink.getValue(R$1.toString("", 181));
        boolean p2p_pay;
        int stage;
        String flag;
        if (Integer.parseInt("0") != 0) {
            flag = "0";
            p2p_pay = true;
            stage = 15;
        } else {
            // Boolean.parseBoolean is true only for "true" in any case, so a missing value reads
            // as false. The seven flags are read in turn: p2p_pay, d2d_pay, p2d_pay, bill_capture,
            // d2p_pay, bill_pay and cash_access. Each reads the value fetched by the step before
            // it.
            p2p_pay = Boolean.parseBoolean(value);
            value = sink.getValue(R$1.toString("", 33));
            flag = "0";
            stage = 4;
        }
        boolean d2d_pay;
        int shift;
        if (stage != 0) {
            d2d_pay = Boolean.parseBoolean(value);
            value = sink.getValue(R$1.toString("", 231));
            flag = "0";
            shift = 0;
        } else {
            shift = stage + 5;
            d2d_pay = true;
        }
        int parsed = Integer.parseInt(flag);
        int activateStart = 10;
        int phase;
        boolean p2d_pay;
        if (parsed != 0) {
            phase = shift + 4;
            p2d_pay = true;
        } else {
            p2d_pay = Boolean.parseBoolean(value);
            value = sink.getValue(R$1.toString("", -54));
            phase = shift + 10;
            flag = "0";
        }
        boolean bill_capture;
        int level;
        if (phase != 0) {
            bill_capture = Boolean.parseBoolean(value);
            value = sink.getValue(R$1.toString("", 819));
            flag = "0";
            level = 0;
        } else {
            level = phase + 9;
            bill_capture = true;
        }
        boolean d2p_pay;
        if (Integer.parseInt(flag) != 0) {
            level += 14;
            d2p_pay = true;
        } else {
            d2p_pay = Boolean.parseBoolean(value);
            value = sink.getValue(R$1.toString("", -2));
            level += 12;
        }
        boolean bill_pay;
        if (level != 0) {
            bill_pay = Boolean.parseBoolean(value);
            value = sink.getValue(StringDecoder.getChars(1595, ""));
        } else {
            bill_pay = true;
        }
        // cash_access reads the value stored under StringDecoder.getChars(1595, "").
        boolean cash_access = Boolean.parseBoolean(value);
        int showZelle;
        int showPopMoney;
        // Payment tiles are considered only when statusFailed is 0, d2d_pay is true and d2p_pay is
        // false.
        if (statusFailed == 0 && d2d_pay && !d2p_pay) {
            // With cash access and no p2p_pay, the Zelle tile is chosen unless
            // NotificationKeys.zelleTileDisabled parses as true. Choosing it also stores a marker
            // in sink.
            if (cash_access && !p2p_pay) {
                if (!Boolean.parseBoolean(NotificationKeys.zelleTileDisabled)) {
                    sink.putValue(StringDecoder.getChars(1449, ""), StringDecoder.getChars(6, ""));
                    showZelle = 1;
                } else {
                    showZelle = 0;
                }
                showPopMoney = 0;
            } else if (!cash_access && p2p_pay && !p2d_pay || !cash_access && !p2p_pay && !p2d_pay) {
                // Since d2d_pay is true here, this test reduces to bill_capture || !p2p_pay, which
                // picks PopMoney; only p2p_pay without bill_capture falls through. Example:
                // p2p_pay true, bill_capture false and bill_pay true give the activate-pop tile,
                // while bill_pay false gives no payment tile.
                if (p2p_pay && bill_capture || !p2p_pay && bill_capture || !p2p_pay && !bill_capture
                        || d2d_pay && !p2p_pay) {
                    sink.putValue(StringDecoder.getChars(70, ""), StringDecoder.getChars(-53, ""));
                    showZelle = 0;
                    showPopMoney = 1;
                } else {
                    if (p2p_pay && !bill_capture && bill_pay) {
                        sink.putValue(R$1.toString("", 3355), StringDecoder.getChars(83, ""));
                        showActivatePop = 1;
                    }
                    showZelle = 0;
                    showPopMoney = 0;
                }
            } else {
                showZelle = 0;
                showPopMoney = 0;
            }
        } else {
            showZelle = 0;
            showPopMoney = 0;
        }
        ArrayList<SessionConfig> items = new ArrayList<>();
        int mark;
        if (Integer.parseInt("0") != 0) {
            mark = 13;
            items = null;
        } else {
            mark = 8;
        }
        String sessionStr;
        if (mark != 0) {
            // The composite is parsed only when this string is non-blank by isBlank. Otherwise it
            // stays null and no bill-capture tile is added.
            sessionStr = sink.getValue(R$1.toString("", -103));
        } else {
            sessionStr = null;
        }
        BillpayComposite composite;
        if (!isBlank(sessionStr)) {
            composite = JsonHelper2.fromJson6(sessionStr, BillpayComposite.class);
        } else {
            composite = null;
        }
        // The token string goes to fromJson6 even when nothing is stored. If the token comes back
        // null, no notice is added and every status-dependent tile below is built in its enabled
        // form.
        String tokenStr = sink.getValue(R$1.toString("", 529));
        BillpayAccessToken token = (Integer.parseInt("0") != 0 ? null
                : JsonHelper2.fromJson6(tokenStr, BillpayAccessToken.class));
        boolean tokenMissing = isNull(token);
        int zelleStart = 11;
        // A token whose user status equals R$1.toString("", 975) puts the suspended-account notice
        // first in the list. The notice reads the customer-care phone from the composite's sponsor
        // profile.
        if (!tokenMissing && (Integer.parseInt("0") == 0 ? R$1.toString("", 975)
                : "").equalsIgnoreCase(token.getUser().getStatus())) {
            SessionConfig reminderItem = new SessionConfig();
            int reminderStep;
            String reminderFlag;
            if (Integer.parseInt("0") != 0) {
                reminderFlag = "0";
                reminderStep = 9;
                reminderItem = null;
            } else {
                reminderItem.setTimeout(R.drawable.bp_landing_error_icon);
                reminderFlag = "0";
                reminderStep = 5;
            }
            int reminderShift;
            if (reminderStep != 0) {
                // The text is sm_suspendedAccountInfo, then the string for R$1.toString("", -110),
                // then sm_suspendedAccountInfoOne with every occurrence of the getChars(99, "")
                // string replaced by the phone.
                reminderItem.setName(getResourceString(R.string.sm_suspendedAccountInfo)
                        + R$1.toString("", -110)
                        + getResourceString(R.string.sm_suspendedAccountInfoOne)
                        .replace(StringDecoder.getChars(99, ""), composite.getSponsorProfile().getCustomerCareCollectionPhone()));
                reminderFlag = "0";
                reminderShift = 0;
            } else {
                reminderShift = reminderStep + 6;
            }
            int reminderPhase;
            if (Integer.parseInt(reminderFlag) != 0) {
                reminderPhase = reminderShift + 10;
            } else {
                reminderItem.setRetryCount(2);
                reminderPhase = reminderShift + 11;
            }
            if (reminderPhase != 0) {
                // Unlike the tiles, the notice carries retry count 2 and the bp_landing_error_view
                // id.
                reminderItem.setPageSize(R.id.bp_landing_error_view);
            }
            items.add(reminderItem);
        }
        // The to-do tile is added on every call, with the bp_to_do id and retry count 0.
        SessionConfig toDoItem = new SessionConfig();
        String todoFlag;
        int todoStep;
        if (Integer.parseInt("0") != 0) {
            todoFlag = "0";
            todoStep = 13;
            toDoItem = null;
        } else {
            toDoItem.setTimeout(R.drawable.bp_to_do);
            todoFlag = "0";
            todoStep = 8;
        }
        int todoShift;
        if (todoStep != 0) {
            toDoItem.setName(context.getResources().getString(R.string.BP_toDo));
            todoFlag = "0";
            todoShift = 0;
        } else {
            todoShift = todoStep + 8;
        }
        int todoPhase;
        if (Integer.parseInt(todoFlag) != 0) {
            todoPhase = todoShift + 4;
        } else {
            toDoItem.setPageSize(R.id.bp_to_do);
            todoPhase = todoShift + 13;
            todoFlag = "0";
        }
        if (todoPhase != 0) {
            toDoItem.setRetryCount(0);
            todoFlag = "0";
        }
        if (Integer.parseInt(todoFlag) == 0) {
            items.add(toDoItem);
        }
        SessionConfig sendMoneyItem;
        // Send money is built disabled, without a view id, when the status equals R$1.toString("",
        // -42); otherwise it is built enabled with the bp_transfer id. Both forms are added.
        if (!isNull(token) && (Integer.parseInt("0") == 0 ? R$1.toString("", -42)
                : "").equalsIgnoreCase(token.getUser().getStatus())) {
            sendMoneyItem = new SessionConfig();
            String sendFlag;
            int sendStep;
            if (Integer.parseInt("0") != 0) {
                sendFlag = "0";
                sendStep = 12;
                sendMoneyItem = null;
            } else {
                sendMoneyItem.setTimeout(R.drawable.bp_transfer_disable);
                sendFlag = "0";
                sendStep = 9;
            }
            if (sendStep != 0) {
                sendMoneyItem.setName(context.getResources().getString(R.string.BP_sendMoney));
                sendFlag = "0";
            }
            if (Integer.parseInt(sendFlag) == 0) {
                sendMoneyItem.setRetryCount(0);
            }
        } else {
            sendMoneyItem = new SessionConfig();
            String sendFlag;
            int sendStep;
            if (Integer.parseInt("0") != 0) {
                sendFlag = "0";
                sendStep = 9;
                sendMoneyItem = null;
            } else {
                sendMoneyItem.setTimeout(R.drawable.bp_transfer);
                sendFlag = "0";
                sendStep = 12;
            }
            int sendShift;
            if (sendStep != 0) {
                sendMoneyItem.setName(context.getResources().getString(R.string.BP_sendMoney));
                sendFlag = "0";
                sendShift = 0;
            } else {
                sendShift = sendStep + 10;
            }
            int sendPhase;
            if (Integer.parseInt(sendFlag) != 0) {
                sendPhase = sendShift + 9;
            } else {
                sendMoneyItem.setPageSize(R.id.bp_transfer);
                sendPhase = sendShift + 10;
            }
            if (sendPhase != 0) {
                sendMoneyItem.setRetryCount(0);
            }
        }
        items.add(sendMoneyItem);
        boolean tokenAbsent = isNull(token);
        int popStart = 3;
        SessionConfig billCaptureItem;
        // Disabled bill capture needs the status from getChars(483, "") and a sponsor profile with
        // bill capture enabled; it gets no view id.
        if (!tokenAbsent && (Integer.parseInt("0") != 0 ? null
                : StringDecoder.getChars(483, ""))
                .equalsIgnoreCase(token.getUser().getStatus()) && !isNull((Object) composite)
                && !isNull(composite.getSponsorProfile()) && composite.getSponsorProfile().isBillCaptureEnabled()) {
            billCaptureItem = new SessionConfig();
            String captureFlag;
            int captureStep;
            if (Integer.parseInt("0") != 0) {
                captureFlag = "0";
                captureStep = 13;
                billCaptureItem = null;
            } else {
                billCaptureItem.setTimeout(R.drawable.bp_billcapture_disabled);
                captureFlag = "0";
                captureStep = 6;
            }
            if (captureStep != 0) {
                billCaptureItem.setName(context.getResources().getString(R.string.BP_billCapture));
                captureFlag = "0";
            }
            if (Integer.parseInt(captureFlag) == 0) {
                billCaptureItem.setRetryCount(0);
            }
            items.add(billCaptureItem);
        } else if (!isNull((Object) composite) && !isNull(composite.getSponsorProfile())
                && composite.getSponsorProfile().isBillCaptureEnabled()) {
            // Enabled bill capture needs only the sponsor profile flag, and it gets the
            // bp_check_deposits id; without that flag no bill-capture tile is added.
            billCaptureItem = new SessionConfig();
            String captureFlag;
            int captureStep;
            if (Integer.parseInt("0") != 0) {
                captureFlag = "0";
                captureStep = 15;
                billCaptureItem = null;
            } else {
                billCaptureItem.setTimeout(R.drawable.bp_check_deposits);
                captureFlag = "0";
                captureStep = 3;
            }
            int captureShift;
            if (captureStep != 0) {
                billCaptureItem.setName(context.getResources().getString(R.string.BP_billCapture));
                captureFlag = "0";
                captureShift = 0;
            } else {
                captureShift = captureStep + 8;
            }
            int capturePhase;
            if (Integer.parseInt(captureFlag) != 0) {
                capturePhase = captureShift + 13;
            } else {
                billCaptureItem.setPageSize(R.id.bp_check_deposits);
                capturePhase = captureShift + 3;
            }
            if (capturePhase != 0) {
                billCaptureItem.setRetryCount(0);
            }
            items.add(billCaptureItem);
        }
        // View activity is added on every call, with the bp_history id and retry count 0.
        SessionConfig viewActivityItem = new SessionConfig();
        String historyFlag;
        int historyStep;
        if (Integer.parseInt("0") != 0) {
            historyFlag = "0";
            historyStep = 12;
            viewActivityItem = null;
        } else {
            viewActivityItem.setTimeout(R.drawable.bp_history);
            historyFlag = "0";
            historyStep = 15;
        }
        if (historyStep != 0) {
            viewActivityItem.setName(context.getResources().getString(R.string.BP_viewActivity));
            historyFlag = "0";
            historyStep = 0;
        } else {
            historyStep += 12;
        }
        int historyPhase;
        if (Integer.parseInt(historyFlag) != 0) {
            historyPhase = historyStep + 11;
        } else {
            viewActivityItem.setPageSize(R.id.bp_history);
            historyPhase = historyStep + 6;
            historyFlag = "0";
        }
        if (historyPhase != 0) {
            viewActivityItem.setRetryCount(0);
            historyFlag = "0";
        }
        if (Integer.parseInt(historyFlag) == 0) {
            items.add(viewActivityItem);
        }
        boolean tokenNotLoaded = isNull(token);
        int activateDisabledStart = 7;
        SessionConfig contactsItem;
        // Add contacts is disabled, without a view id, when the status equals R$1.toString("",
        // 1071); otherwise it is enabled with bp_add_contacts.
        if (!tokenNotLoaded && (Integer.parseInt("0") == 0 ? R$1.toString("", 1071)
                : "").equalsIgnoreCase(token.getUser().getStatus())) {
            contactsItem = new SessionConfig();
            String contactsFlag;
            int contactsStep;
            if (Integer.parseInt("0") != 0) {
                contactsFlag = "0";
                contactsStep = 9;
                contactsItem = null;
            } else {
                contactsItem.setTimeout(R.drawable.bp_add_contacts_disabled);
                contactsFlag = "0";
                contactsStep = 8;
            }
            if (contactsStep != 0) {
                contactsItem.setName(context.getResources().getString(R.string.BP_Common_AddContacts));
                contactsFlag = "0";
            }
            if (Integer.parseInt(contactsFlag) == 0) {
                contactsItem.setRetryCount(0);
            }
        } else {
            contactsItem = new SessionConfig();
            String contactsFlag;
            int contactsStep;
            if (Integer.parseInt("0") != 0) {
                contactsFlag = "0";
                contactsStep = 4;
                contactsItem = null;
            } else {
                contactsItem.setTimeout(R.drawable.bp_add_contacts);
                contactsFlag = "0";
                contactsStep = 6;
            }
            int contactsShift;
            if (contactsStep != 0) {
                contactsItem.setName(context.getResources().getString(R.string.BP_Common_AddContacts));
                contactsFlag = "0";
                contactsShift = 0;
            } else {
                contactsShift = contactsStep + 7;
            }
            if (Integer.parseInt(contactsFlag) != 0) {
                contactsShift += 4;
            } else {
                contactsItem.setPageSize(R.id.bp_add_contacts);
                contactsShift += 14;
            }
            if (contactsShift != 0) {
                contactsItem.setRetryCount(0);
            }
        }
        items.add(contactsItem);
        // With no payment flag set, the list ends with the contacts tile.
        if (showPopMoney == 0 && showActivatePop == 0 && showZelle == 0) {
            return items;
        }
        SessionConfig paymentItem;
        // The decision above sets at most one of the three flags, so at most one payment tile is
        // added, checked here in the order Zelle, activate-pop, PopMoney.
        if (showZelle != 0) {
            // Zelle is disabled, without a view id, when the status equals R$1.toString("", -118).
            // On the enabled path zelleStart becomes 10, so the name and the bp_zelle id are set.
            if (!isNull(token) && (Integer.parseInt("0") == 0 ? R$1.toString("", -118)
                    : "").equalsIgnoreCase(token.getUser().getStatus())) {
                paymentItem = new SessionConfig();
                String zelleFlag = "0";
                int zelleStep;
                if (Integer.parseInt("0") != 0) {
                    paymentItem = null;
                    zelleStep = 15;
                } else {
                    paymentItem.setTimeout(R.drawable.zelle_disabled);
                    zelleFlag = "0";
                    zelleStep = 8;
                }
                if (zelleStep != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_Zelle_title));
                    zelleFlag = "0";
                }
                if (Integer.parseInt(zelleFlag) == 0) {
                    paymentItem.setRetryCount(0);
                }
            } else {
                paymentItem = new SessionConfig();
                String zelleFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    paymentItem = null;
                } else {
                    paymentItem.setTimeout(R.drawable.zelle);
                    zelleFlag = "0";
                    zelleStart = 10;
                }
                int zelleShift;
                if (zelleStart != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_Zelle_title));
                    zelleFlag = "0";
                    zelleShift = 0;
                } else {
                    zelleShift = zelleStart + 9;
                }
                int zellePhase;
                if (Integer.parseInt(zelleFlag) != 0) {
                    zellePhase = zelleShift + 4;
                } else {
                    paymentItem.setPageSize(R.id.bp_zelle);
                    zellePhase = zelleShift + 13;
                }
                if (zellePhase != 0) {
                    paymentItem.setRetryCount(0);
                }
            }
        } else if (showActivatePop != 0) {
            // Activate-pop is disabled, without a view id, when the status equals getChars(5, "");
            // otherwise it is enabled with the bp_activate_pop id.
            if (!isNull(token) && (Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(5, ""))
                    .equalsIgnoreCase(token.getUser().getStatus())) {
                paymentItem = new SessionConfig();
                String activateFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    paymentItem = null;
                } else {
                    paymentItem.setTimeout(R.drawable.bp_popmoney_grey_disabled);
                    activateFlag = "0";
                    activateDisabledStart = 3;
                }
                if (activateDisabledStart != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_ActivatePop_title));
                    activateFlag = "0";
                }
                if (Integer.parseInt(activateFlag) == 0) {
                    paymentItem.setRetryCount(0);
                }
            } else {
                paymentItem = new SessionConfig();
                String activateFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    paymentItem = null;
                    activateStart = 9;
                } else {
                    paymentItem.setTimeout(R.drawable.bp_popmoney_grey);
                    activateFlag = "0";
                }
                int activateShift;
                if (activateStart != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_ActivatePop_title));
                    activateFlag = "0";
                    activateShift = 0;
                } else {
                    activateShift = activateStart + 4;
                }
                int activatePhase;
                if (Integer.parseInt(activateFlag) != 0) {
                    activatePhase = activateShift + 7;
                } else {
                    paymentItem.setPageSize(R.id.bp_activate_pop);
                    activatePhase = activateShift + 15;
                }
                if (activatePhase != 0) {
                    paymentItem.setRetryCount(0);
                }
            }
        } else {
            int popStep = 15;
            if (showPopMoney == 0) {
                return items;
            }
            // PopMoney is disabled when the status equals R$1.toString("", 615). Unlike the other
            // disabled tiles, this one still gets the bp_pop view id.
            if (!isNull(token) && (Integer.parseInt("0") == 0
                    ? R$1.toString("", 615)
                    : "")
                    .equalsIgnoreCase(token.getUser().getStatus())) {
                paymentItem = new SessionConfig();
                String popFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    paymentItem = null;
                } else {
                    paymentItem.setTimeout(R.drawable.bp_popmoney_grey_disabled);
                    popFlag = "0";
                    popStep = 3;
                }
                int popShift;
                if (popStep != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_popMoney));
                    popFlag = "0";
                    popShift = 0;
                } else {
                    popShift = popStep + 8;
                }
                int popPlaced;
                if (Integer.parseInt(popFlag) != 0) {
                    popPlaced = 9;
                } else {
                    paymentItem.setPageSize(R.id.bp_pop);
                    popPlaced = 5;
                }
                if (popShift + popPlaced != 0) {
                    paymentItem.setRetryCount(0);
                }
            } else {
                paymentItem = new SessionConfig();
                String popFlag = "0";
                if (Integer.parseInt("0") != 0) {
                    popStart = 6;
                    paymentItem = null;
                } else {
                    paymentItem.setTimeout(R.drawable.bp_popmoney_grey);
                    popFlag = "0";
                }
                int popShift;
                if (popStart != 0) {
                    paymentItem.setName(context.getResources().getString(R.string.BP_popMoney));
                    popFlag = "0";
                    popShift = 0;
                } else {
                    popShift = popStart + 6;
                }
                int popPhase;
                if (Integer.parseInt(popFlag) != 0) {
                    popPhase = popShift + 5;
                } else {
                    paymentItem.setPageSize(R.id.bp_pop);
                    popPhase = popShift + 13;
                }
                if (popPhase != 0) {
                    paymentItem.setRetryCount(0);
                }
            }
        }
        // The chosen payment tile goes last in the list.
        items.add(paymentItem);
        return items;
    }


    /**
     * Add to list only if there is a matching set of accounts - filter billpay
     */
    public static List<FinancialAccountsValue> filterAccountsForPayee(List<FinancialAccountsValue> accounts, Payee selectedPayee, String partyId) {
        // No payee, or a payee whose P2P flag is null or false, gets only the bill-pay filter.
        if (isNull((Object) selectedPayee) || isNull(selectedPayee.getIsP2PPayee())
                || !selectedPayee.getIsP2PPayee()) {
            return filterBillPayAccounts(accounts, partyId);
        }
        // A P2P-only contact gets only the P2P-enabled accounts.
        if (selectedPayee != null
                && selectedPayee.getIsP2POnlyContact() != null
                && selectedPayee.getIsP2POnlyContact()
                ) {
            return filterP2PAccounts(accounts);
        } else {
            // A P2P payee that is not P2P-only gets the union of both filters. A P2P payee whose
            // P2P-only flag is null reaches the final return and gets null.
            if (selectedPayee != null
                    && selectedPayee.getIsP2POnlyContact() != null
                    && !selectedPayee.getIsP2POnlyContact()
                    ) {
                List<FinancialAccountsValue> filteredAccounts = new ArrayList<>();

                List<FinancialAccountsValue> billPayAccounts = Integer.parseInt("0") != 0 ? null :
                        filterBillPayAccounts(accounts, partyId);
                List<FinancialAccountsValue> p2pPayAccounts = Integer.parseInt("0") != 0 ?
                        null : filterP2PAccounts(accounts);

                // Bill-pay accounts come first in their own order, then the P2P accounts not
                // already present by equals. Example: bill-pay [A, B] and P2P [B, C] give [A, B,
                // C].
                filteredAccounts.addAll(billPayAccounts);

                for (int k = 0; k < p2pPayAccounts.size(); k++) {
                    if (!filteredAccounts.contains(p2pPayAccounts.get(k))) {
                        filteredAccounts.add(p2pPayAccounts.get(k));
                    }
                }

                return filteredAccounts;
            }
        }
        return null;
    }


    /**
     * Add to list only if there is a matching set of accounts - filter billpay
     */
    public static List<FinancialAccountsValue> filterAccountsForPayeeFlagged(List<FinancialAccountsValue> accounts,
                                                                             Payee selectedPayee,
                                                                             String sponsorId,
                                                                             boolean addPostError) {
        // Makes the same choice as filterAccountsForPayee, with sponsorId as the party id. For a
        // P2P payee that is not P2P-only, addPostError narrows the added P2P accounts to those
        // that also allow bill pay. A ServiceLookupException5 gives null.
        try {
            if (isNull((Object) selectedPayee) || isNull(selectedPayee.getIsP2PPayee())
                    || !selectedPayee.getIsP2PPayee()) {
                return filterBillPayAccounts(accounts, sponsorId);
            }
            if (selectedPayee != null
                    && selectedPayee.getIsP2POnlyContact() != null
                    && selectedPayee.getIsP2POnlyContact()
                    ) {
                return filterP2PAccounts(accounts);
            } else {
                if (selectedPayee != null
                        && selectedPayee.getIsP2POnlyContact() != null
                        && !selectedPayee.getIsP2POnlyContact()
                        ) {
                    List<FinancialAccountsValue> filteredAccounts = new ArrayList<>();

                    List<FinancialAccountsValue> billPayAccounts = Integer.parseInt("0") == 0 ? filterBillPayAccounts(accounts, sponsorId)
                            : null;
                    List<FinancialAccountsValue> p2pPayAccounts;

                    if (addPostError) {
                        p2pPayAccounts = filterP2PBillPay(accounts);
                    } else {
                        p2pPayAccounts = filterP2PAccounts(accounts);
                    }
                    filteredAccounts.addAll(billPayAccounts);

                    for (int k = 0; k < p2pPayAccounts.size(); k++) {
                        if (!filteredAccounts.contains(p2pPayAccounts.get(k))) {
                            filteredAccounts.add(p2pPayAccounts.get(k));
                        }
                    }

                    return filteredAccounts;
                }
            }
        } catch (ServiceLookupException5 e) {
            return null;
        }
        return null;
    }

    /**
     * Keeps the options that match one of ten delivery-method and option-type pairs and orders
     * them by a fixed rank from 2 to 10; unmatched and null options are dropped. With isP2M set,
     * only the pairs ranked 7, 8 and 9 are kept. Ranks 3 and 4 each have two pairs, and a later
     * option with a rank already in the map replaces the earlier one. A null list throws.
     */
    public static List<BillPayDeliveryOptionsResponse> sortDeliveryOptions(List<BillPayDeliveryOptionsResponse> deliveryOptionsResponseList,
                                                                           boolean isP2M) {
        HashMap<Integer, BillPayDeliveryOptionsResponse> reorderMap = new HashMap<>();
        ArrayList<BillPayDeliveryOptionsResponse> deliveryOptionsArrayList = new ArrayList();

        for (int i = 0; i < deliveryOptionsResponseList.size(); i++) {
            BillPayDeliveryOptionsResponse optionsResponse = deliveryOptionsResponseList.get(i);

            // Each option is tested against every pair with no else, so an option that matches
            // pairs of different ranks is stored under each of those ranks.
            if (optionsResponse != null) {
                if (R$1.toString("", 6).equals(optionsResponse.getDeliveryMethod())
                        && StringDecoder.getChars(6, "").equals(optionsResponse.getOptionType())) {
                    reorderMap.put(9, optionsResponse);
                }

                if (R$1.toString("", 2).equals(optionsResponse.getDeliveryMethod())
                        && StringDecoder.getChars(4, "").equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(10, optionsResponse);
                    }
                }

                if (StringDecoder.getChars(2419, "").equals(optionsResponse.getDeliveryMethod())
                        && R$1.toString("", 106).equals(optionsResponse.getOptionType())) {
                    reorderMap.put(8, optionsResponse);
                }

                if (R$1.toString("", 77).equals(optionsResponse.getDeliveryMethod())
                        && StringDecoder.getChars(4, "").equals(optionsResponse.getOptionType())) {
                    reorderMap.put(7, optionsResponse);
                }

                if (R$1.toString("",
                        3).equals(optionsResponse.getDeliveryMethod()) &&
                        StringDecoder.getChars(186, "").equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(4, optionsResponse);
                    }
                }

                if (R$1.toString("", 3).equals(optionsResponse.getDeliveryMethod()) &&
                        R$1.toString("", 1479).equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(3, optionsResponse);
                    }
                }

                if (R$1.toString("",
                        2009).equals(optionsResponse.getDeliveryMethod()) &&
                        StringDecoder.getChars(5, "").equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(2, optionsResponse);
                    }
                }

                if (R$1.toString("",
                        5).equals(optionsResponse.getDeliveryMethod()) &&
                        StringDecoder.getChars(6, "").equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(5, optionsResponse);
                    }
                }

                if (StringDecoder.getChars(5, "").equals(optionsResponse.getDeliveryMethod()) &&
                        R$1.toString("", 1173).equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(4, optionsResponse);
                    }
                }

                if (StringDecoder.getChars(3599, "").equals(optionsResponse.getDeliveryMethod()) &&
                        StringDecoder.getChars(-8, "").equals(optionsResponse.getOptionType())) {
                    if (!isP2M) {
                        reorderMap.put(3, optionsResponse);
                    }
                }
            }

        }

        // The TreeMap sorts the ranks ascending; for example, options ranked 9, 2 and 7 come out
        // in the order 2, 7, 9.
        Map<Integer, BillPayDeliveryOptionsResponse> sortedByType = new TreeMap<Integer, BillPayDeliveryOptionsResponse>(reorderMap);

        Set set1 = sortedByType.entrySet();
        Iterator iterator1 = Integer.parseInt("0") == 0 ? set1.iterator() : null;
        // Values are copied into the returned list in rank order.
        while (iterator1.hasNext()) {
            Map.Entry me1 = (Map.Entry) iterator1.next();
            deliveryOptionsArrayList.add((BillPayDeliveryOptionsResponse) me1.getValue());
        }
        return deliveryOptionsArrayList;

    }

    /**
     * Starts the activity whose package and class names are stored in an EncryptedPreferences
     * store, using NEW_TASK and CLEAR_TOP, then finishes the given activity. The store is opened
     * on the activity that ActivityProvider holds, not on the argument.
     */
    public static void relaunchApp(Activity activity) {
        Intent intent = new Intent();
        String flag = "0";
        int parsed = Integer.parseInt("0");
        String packageName = null;
        int step;
        FragmentActivity activityContext;
        if (parsed != 0) {
            step = 6;
            activityContext = null;
            intent = null;
        } else {
            activityContext = ActivityProvider.getInstance().getActivity();
            step = 8;
            flag = "0";
        }
        int offset = 0;
        int nameCode;
        if (step != 0) {
            flag = "0";
            step = 0;
            nameCode = 4;
        } else {
            step += 9;
            nameCode = 1;
        }
        String seed;
        String storeName;
        if (Integer.parseInt(flag) != 0) {
            step += 4;
            seed = null;
            storeName = null;
        } else {
            // nameCode is 4 after the previous block, so the store name is
            // StringDecoder.getChars(4, "").
            storeName = StringDecoder.getChars(nameCode, "");
            seed = "";
            step += 2;
            flag = "0";
        }
        int keyCode;
        if (step != 0) {
            flag = "0";
            step = 0;
            keyCode = 95;
        } else {
            step += 5;
            keyCode = 1;
        }
        EncryptedPreferences session;
        if (Integer.parseInt(flag) != 0) {
            step += 13;
            session = null;
        } else {
            // keyCode is 95 here, so the second argument is R$1.toString("", 95).
            session = EncryptedPreferences.getInstance(activityContext, storeName, R$1.toString(seed, keyCode), true);
            step += 9;
            flag = "0";
        }
        String className;
        if (step != 0) {
            className = session.getValue(R$1.toString("", 118));
            flag = "0";
        } else {
            offset = step + 8;
            className = null;
            session = null;
        }
        if (Integer.parseInt(flag) != 0) {
            offset += 7;
        } else {
            // The value read first, under R$1.toString("", 118), becomes the package name; this
            // one, under getChars(63, ""), becomes the class name.
            String storedClassName = session.getValue(StringDecoder.getChars(63, ""));
            offset += 5;
            flag = "0";
            packageName = className;
            className = storedClassName;
        }
        if (offset != 0) {
            // ComponentName takes the package first and the class second; its constructor throws
            // on a null package or class.
            intent.setComponent(new ComponentName(packageName, className));
            flag = "0";
        }
        if (Integer.parseInt(flag) == 0) {
            // NEW_TASK allows the start from any context; CLEAR_TOP removes the activities above
            // an existing instance of the target in its task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // The intent is started from the argument activity, which is then finished.
        activity.startActivity(intent);
        activity.finish();
    }


    /**
     * Does nothing for a null activity or one without a support action bar. A non-null activity
     * that is not an AppCompatActivity throws ClassCastException at the cast.
     */
    public static void setHomeAsUpEnabled(Activity context, boolean isEnabled) {
        if (!isNull((Object) context)) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) context;
            if (!isNull(appCompatActivity.getSupportActionBar())) {
                appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(isEnabled);
            }
        }
    }

    /**
     * Sends, inside this process only, an intent with the action StringDecoder.getChars(96, "")
     * and one string extra. LocalBroadcastManager delivers only to receivers registered through
     * it, not to manifest or system-wide receivers.
     */
    public static void sendRefreshBroadcast(Context context) {
        Intent refreshAllIntent = new Intent();
        int parsed = Integer.parseInt("0");
        LocalBroadcastManager broadcastManager = null;
        if (parsed != 0) {
            refreshAllIntent = null;
        } else {
            refreshAllIntent.setAction(StringDecoder.getChars(96, ""));
        }
        refreshAllIntent.putExtra(StringDecoder.getChars(5, ""), StringDecoder.getChars(3233, ""));
        (Integer.parseInt("0") == 0 ? LocalBroadcastManager.getInstance(context) : broadcastManager)
                .sendBroadcast(refreshAllIntent);
    }

    public static void dismissAlertDialog(Context context, AlertDialog alertDialog) {
    }

    /**
     * From LOLLIPOP_MR1 on, the border drawable is resolved with the context's theme; earlier
     * releases use the single-argument getDrawable. A ServiceLookupException5 leaves the
     * background unchanged.
     */
    public static void applyEditTextBorder(Context context, PridaliaCustomEdittext editText) {
        try {
            editText.setBackground(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                    ? context.getResources().getDrawable(R.drawable.bp_edit_text_border, context.getTheme())
                    : context.getResources().getDrawable(R.drawable.bp_edit_text_border));
        } catch (ServiceLookupException5 e) {
        }
    }

    /**
     * After a successful response, the stored session store is cleared, the session timer is
     * stopped, ActivityProvider's activity is set to null and its layout mode to 0, and the
     * callback gets onFailure(true). A failed request, or no stored session value, gives
     * onFailure(false). A null context returns without any callback.
     */
    public static void refreshAccessToken(final Context context, final ResultCallback callback) {

        if (!isNull((Object) context)) {
            FragmentActivity fragmentActivity = ActivityProvider.getInstance().getActivity();
            int step;
            String flag;
            int nameCode;
            if (Integer.parseInt("0") != 0) {
                step = 13;
                flag = "0";
                nameCode = 1;
            } else {
                nameCode = -12;
                flag = "0";
                step = 2;
            }
            int offset = 0;
            int keyCode;
            String storeName;
            int shift;
            if (step != 0) {
                // nameCode is -12 and keyCode becomes 55 + 16 = 71, so the store is named by
                // getChars(-12, "") and its second argument is getChars(71, "").
                storeName = StringDecoder.getChars(nameCode, "");
                keyCode = 55;
                flag = "0";
                shift = 0;
            } else {
                shift = step + 15;
                storeName = null;
                keyCode = 0;
            }
            String seed;
            if (Integer.parseInt(flag) != 0) {
                shift += 6;
                seed = null;
                keyCode = 1;
            } else {
                keyCode += 16;
                seed = "";
                shift += 4;
            }
            EncryptedPreferences privateSink;
            if (shift != 0) {
                privateSink = EncryptedPreferences.getInstance(fragmentActivity, storeName,
                        StringDecoder.getChars(keyCode, seed), true);
            } else {
                privateSink = null;
            }
            // A request is sent only when a value exists under the R$1.toString("", -74) key.
            if (!isNull((Object) privateSink)
                    && !isNull((Object) privateSink.getValue(R$1.toString("", -74)))) {
                VolleyManager volleyManager = VolleyManager.getInstance(context);
                int stage;
                RequestQueue queue;
                ArrayList typeList;
                String mark;
                if (Integer.parseInt("0") != 0) {
                    stage = 9;
                    mark = "";
                    typeList = null;
                    queue = null;
                } else {
                    queue = volleyManager.getRequestQueue();
                    typeList = new ArrayList<>();
                    mark = "";
                    stage = 4;
                }
                TypeToken typeToken;
                int phase;
                if (stage != 0) {
                    // The anonymous TypeToken subclass captures String as the response type handed
                    // to JsonRequest.
                    typeToken = new TypeToken<String>() {
                    };
                    mark = "";
                    phase = 0;
                } else {
                    phase = stage + 4;
                    typeToken = null;
                    typeList = null;
                }
                Type type;
                if (Integer.parseInt(mark) != 0) {
                    phase += 12;
                    type = null;
                } else {
                    type = typeToken.getType();
                    typeList.clear();
                    phase += 8;
                    mark = "";
                }
                StringBuilder urlBuilder;
                if (phase != 0) {
                    urlBuilder = new StringBuilder();
                    mark = "";
                    phase = 0;
                } else {
                    phase += 11;
                    urlBuilder = null;
                }
                String baseUrl;
                if (Integer.parseInt(mark) != 0) {
                    phase += 4;
                    baseUrl = null;
                } else {
                    // The URL is the value stored under getChars(5, "") followed by getChars(4,
                    // ""), whose key is the integer quotient 291 / 70 = 4.
                    baseUrl = privateSink.getValue(StringDecoder.getChars(5, ""));
                    phase += 11;
                    mark = "";
                }
                int dividend;
                if (phase != 0) {
                    urlBuilder.append(baseUrl);
                    mark = "";
                    phase = 0;
                    dividend = 291;
                    offset = 70;
                } else {
                    phase += 8;
                    dividend = 256;
                }
                int pathStep;
                String path;
                if (Integer.parseInt(mark) != 0) {
                    pathStep = phase + 5;
                    path = null;
                } else {
                    path = StringDecoder.getChars(dividend / offset, "");
                    pathStep = phase + 2;
                    mark = "";
                }
                String postJsonParams;
                if (pathStep != 0) {
                    postJsonParams = urlBuilder.append(path).toString();
                    mark = "";
                } else {
                    postJsonParams = null;
                }
                JsonRequest request;
                if (Integer.parseInt(mark) != 0) {
                    request = null;
                } else {
                    final EncryptedPreferences session = privateSink;
                    // Method 0 is Volley's GET. buildSignedQuery signs the URL with the empty list
                    // and the store, and createAuthParams builds the last argument from the same
                    // store.
                    request = new JsonRequest<>(0,
                            RequestParamBuilder.buildSignedQuery(typeList, privateSink, postJsonParams),
                            type,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    EncryptedPreferences sessionSink = session;
                                    int responseStep;
                                    ActivityProvider provider;
                                    if (Integer.parseInt("0") != 0) {
                                        responseStep = 9;
                                        provider = null;
                                    } else {
                                        // Clearing the store, stopping the timer and resetting
                                        // ActivityProvider happen in this order, all before the
                                        // callback runs.
                                        sessionSink.clear();
                                        SessionTimer.stopTimer();
                                        provider = ActivityProvider.getInstance();
                                        responseStep = 13;
                                    }
                                    if (responseStep != 0) {
                                        provider.setActivity((FragmentActivity) null);
                                        provider = ActivityProvider.getInstance();
                                    }
                                    provider.setLayoutMode(0);
                                    if (callback != null) {
                                        callback.onFailure(true);
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    // An error leaves the stored session in place.
                                    if (callback != null) {
                                        callback.onFailure(false);
                                    }
                                }
                            }, RequestParamBuilder.createAuthParams(privateSink));
                }
                // The request goes on the shared VolleyManager queue, and the listeners run when
                // Volley delivers the result.
                queue.add(request);
                return;
            }
            // With no stored session value, the callback is told of failure without a request.
            if (callback != null) {
                callback.onFailure(false);
            }
        }
    }

    /**
     * Resizes view after the visible window bottom changes. When the gap below the visible frame
     * exceeds a quarter of the root height, the keyboard counts as shown and view gets
     * savedKeyboardHeight; otherwise view gets the visible bottom, which is also saved. Example:
     * root height 2000 and bottom 1200 give a gap of 800 > 500, so the saved height is used, while
     * a bottom of 1900 gives 100, so the height becomes 1900 and is saved.
     */
    public static void adjustLayoutForKeyboard(View view) {
        if (view != null) {
            int visibleBottom = getVisibleBottom(view);
            if (visibleBottom != lastVisibleBottom) {
                View rootView = view.getRootView();
                int parsed = Integer.parseInt("0");
                int fallback = 1;
                int step;
                int rootH;
                int rootHeight;
                if (parsed != 0) {
                    step = 9;
                    rootH = 1;
                    rootHeight = 1;
                } else {
                    rootH = rootView.getHeight();
                    rootHeight = rootH;
                    step = 6;
                }
                // step is 6 here, so the gap compared is rootH - visibleBottom; the integer
                // division rounds the quarter down.
                if ((step != 0 ? rootH - visibleBottom : fallback) > rootHeight / 4) {
                    // savedKeyboardHeight is still 0 if no earlier call saw the keyboard hidden.
                    view.getLayoutParams().height = savedKeyboardHeight;
                } else {
                    view.getLayoutParams().height = visibleBottom;
                    savedKeyboardHeight = visibleBottom;
                }
                view.requestLayout();
                // Recorded after the layout request, so the next call compares against this
                // bottom.
                lastVisibleBottom = visibleBottom;
            }
        }
    }

    /**
     * Returns true only when the active network is CONNECTED and of type TYPE_MOBILE or TYPE_WIFI.
     * Other transports such as Ethernet, a missing ConnectivityManager or no active network give
     * false. Any exception is logged at verbose level and gives false.
     */
    public static boolean isNetworkConnected(FragmentActivity fa) {
        int[] networkTypes = new int[2];
        int parsed = Integer.parseInt("0");
        int fallback = 1;
        int[] target;
        int index;
        if (parsed != 0) {
            target = null;
            index = 1;
        } else {
            target = networkTypes;
            index = 0;
        }
        // target is networkTypes and index is 0 on this path, so the array holds mobile and then
        // Wi-Fi.
        target[index] = ConnectivityManager.TYPE_MOBILE;
        networkTypes[1] = ConnectivityManager.TYPE_WIFI;

        try {
            // The service name is the string from R$1.toString("", 2365); the result is cast to
            // ConnectivityManager.
            ConnectivityManager cm = (ConnectivityManager) fa.getSystemService(R$1.toString("",
                    2365));

            if (cm != null) {
                NetworkInfo info = cm.getActiveNetworkInfo();
                if (info != null) {
                    for (int networkType : networkTypes) {
                        if (info.getState() == NetworkInfo.State.CONNECTED
                                && info.getType() == networkType) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger3.logVerbose(R$1.toString("", Integer.parseInt("0") == 0 ? 5 : fallback),
                    "" + e.getMessage());
        }

        return false;
    }

    /**
     * Scans the back stack from the bottom and returns true at the first entry whose name equals
     * tag; an empty stack gives false.
     */
    public static boolean hasBackStackEntry(FragmentManager fragMan, String tag) {
        try {
            for (int i = 0; i < fragMan.getBackStackEntryCount(); i++) {
                if (tag.equals(fragMan.getBackStackEntryAt(i).getName())) {
                    return true;
                }
            }
        } catch (ServiceLookupException5 se) {
        }
        return false;
    }

    public static boolean hasText(PridaliaCustomEdittext controlEditText) {
        boolean hasLength = false;
        try {
            // trim removes only characters up to U+0020, so text made only of other Unicode spaces
            // still counts as present.
            if (controlEditText.getText().toString().trim().length() > 0) {
                hasLength = true;
            }
        } catch (ServiceLookupException5 se) {
        }

        return hasLength;
    }

    public static boolean hasCompleteAddress(BillpayComposite composite) {
        BillpayAddress address = Integer.parseInt("0") != 0 ? null :
                composite.getSubscriberProfile().getAddress();
        if (isBlank(address.getAddressLine1())
                || isBlank(address.getCity())
                || isBlank(address.getState())
                || isBlank(address.getPostalCode())
                ) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when some non-null fee has a service type equal, ignoring case, to
     * R$1.toString("", -75). A null account or an empty or null fee list gives false.
     */
    public static boolean hasP2PFee(FinancialAccountsValue financialAccountsValue) {
        if (financialAccountsValue != null && financialAccountsValue.getP2PFees() != null
                && !financialAccountsValue.getP2PFees().isEmpty()
                && financialAccountsValue.getP2PFees().size() > 0) {
            for (int i = 0; i < financialAccountsValue.getP2PFees().size(); i++) {
                if (financialAccountsValue.getP2PFees().get(i) != null
                        && financialAccountsValue.getP2PFees().get(i).getServiceType() != null) {
                    String serviceType = "";
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        step = 14;
                    } else {
                        serviceType = R$1.toString("", -75);
                        step = 13;
                    }
                    List<BillpayP2PFee> fees;
                    int index;
                    if (step != 0) {
                        fees = financialAccountsValue.getP2PFees();
                        index = i;
                    } else {
                        fees = null;
                        index = 1;
                    }
                    // step is 13 on this path, so fees is the account's own list and index is i.
                    if (serviceType.equalsIgnoreCase(fees.get(index).getServiceType())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads the composite under R$1.toString("", 130) and the token under getChars(30, ""). A
     * non-empty LDD list, or a user status equal to R$1.toString("", 6) ignoring case, gives
     * false. Otherwise the result is whether the sponsor profile exists and has bill capture
     * enabled.
     */
    public static boolean canUseBillPay(EncryptedPreferences notificationSink) {
        String compositeStr = notificationSink.getValue(R$1.toString("", 130));
        int parsed = Integer.parseInt("0");
        Object missing = null;
        int step;
        String flag;
        Object parsedComposite;
        if (parsed != 0) {
            step = 5;
            flag = "0";
            parsedComposite = null;
        } else {
            parsedComposite = JsonHelper2.fromJson6(compositeStr, BillpayComposite.class);
            flag = "0";
            step = 13;
        }
        BillpayComposite composite;
        String tokenStr;
        if (step != 0) {
            composite = (BillpayComposite) parsedComposite;
            tokenStr = notificationSink.getValue(StringDecoder.getChars(30, ""));
            flag = "0";
        } else {
            tokenStr = null;
            composite = null;
        }
        BillpayAccessToken token = (BillpayAccessToken) (Integer.parseInt(flag) == 0
                ? JsonHelper2.fromJson6(tokenStr, BillpayAccessToken.class) : missing);
        // isEmptyList returns false when size() throws ServiceLookupException5, so such a list
        // also ends the check here with false.
        if (!isNull((Object) composite.getLDDs()) && !isEmptyList(composite.getLDDs())) {
            return false;
        }
        if (!isNull(token) && !isNull(token.getUser()) && !isNull((Object) token.getUser().getStatus())
                && (Integer.parseInt("0") == 0 ? R$1.toString("", 6) : "")
                .equalsIgnoreCase(token.getUser().getStatus())) {
            return false;
        }
        return composite.getSponsorProfile() != null && composite.getSponsorProfile().isBillCaptureEnabled();
    }


    /**
     * Applies matchesCompiledPattern's whole-string regex to the text; a ServiceLookupException5
     * gives false.
     */
    public static boolean isMatchingSequence(CharSequence target) {
        try {
            return matchesCompiledPattern(target.toString());
        } catch (ServiceLookupException5 se) {
            return false;
        }
    }

    public static boolean isNull(Object value) {
        return (value == null) ? true : false;
    }

    /**
     * Requires a space inside the trimmed name. It then replaces matches of the getChars(6, "")
     * regex with spaces, splits the trimmed result on single spaces and checks only the first two
     * parts with isAlphaWord, so later parts do not affect the result.
     */
    public static boolean isFullName(String fullName) {
        // Null, empty and single-word names fail before any regex runs.
        if (fullName == null || "".equals(fullName) || !fullName.trim().contains(" ")) {
            return false;
        }
        fullName = fullName.replaceAll(StringDecoder.getChars(6, ""), " ");
        String[] fullNameArray = Integer.parseInt("0") != 0 ? null : fullName.trim().split(" ");
        // split(" ") keeps empty strings between consecutive spaces, so two spaces in a row leave
        // an empty second part here unless the replacement above changed them.
        if (ValidationUtils.isAlphaWord(fullNameArray[0]) && ValidationUtils.isAlphaWord(fullNameArray[1])) {
            return true;
        }

        return false;
    }

    /**
     * Compiles regex on every call and requires the whole of data to match, not just a substring;
     * a null data or regex throws.
     */
    public static boolean matchesRegex(String data, String regex) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = Integer.parseInt("0") != 0 ? null : pattern.matcher(data);
        return matcher.matches();
    }

    /**
     * A null list or size 0 gives true. A list whose size() throws ServiceLookupException5 gives
     * false.
     */
    public static boolean isEmptyList(List entryList) {
        boolean empty = false;
        if (entryList != null) {
            int size;
            try {
                size = entryList.size();
            } catch (ServiceLookupException5 e) {
                return false;
            }
            if (size != 0) {
                return empty;
            }
        }
        return true;
    }

    /**
     * String.valueOf(boolean) is "true" or "false", so the blank checks pass for every input. The
     * result is true only when that text equals the getChars(195, "") string ignoring case.
     */
    public static boolean isBlankBoolean(boolean value) {
        String valueString = String.valueOf(value);
        boolean blank = true;
        if (valueString != null && !valueString.trim().equals("")) {
            if (valueString.trim().equalsIgnoreCase(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 195, ""))) {
                return true;
            }
            blank = false;
        }
        return blank;
    }

    /**
     * Null or zero length gives true; one or more elements gives false even if they are all null,
     * since elements are not inspected.
     */
    public static boolean isEmptyArray(Object[] arrays) {
        boolean empty = false;
        if (arrays != null) {
            int length;
            try {
                length = arrays.length;
            } catch (ServiceLookupException5 e) {
                return false;
            }
            if (length >= 1) {
                return empty;
            }
        }
        return true;
    }

    /**
     * Blank or unparseable text becomes 0.0 in parseAmountSafe and is formatted as that; a
     * ServiceLookupException5 gives null.
     */
    public static String formatParsedAmount(String amt) {
        try {
            return amountFormat.format(parseAmountSafe(amt));
        } catch (ServiceLookupException5 se) {
            return null;
        }
    }

    /**
     * Parses with Double.parseDouble, taking the second piece of a split on the getChars(1247, "")
     * regex in one branch. Only NumberFormatException is caught and turned into 0.0, so other
     * failures, such as a null amt, reach the caller.
     */
    public static double parseAmount(String amt) {
        if (amt.contains("")) {
            amt = amt.replace("", "");
        }
        try {
            if (amt.contains("")) {
                String[] split = amt.split(StringDecoder.getChars(1247, ""));
                return Double.parseDouble(split[1]);
            } else {
                return Double.parseDouble(amt);
            }
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * A null or empty string is replaced by the R$1.toString("", 513) default. The text then goes
     * through AmountFormatter.stripSeparators and is parsed; a ServiceLookupException5 gives 0.0.
     */
    public static double parseDoubleClean(String str) {
        try {
            String defaultValue = R$1.toString("", 513);
            if (str == null || str.length() <= 0) {
                str = defaultValue;
            } else {
                if (str.contains("")) {
                    str = str.substring(str.indexOf("") + 1, str.length());
                }
            }
            return Double.parseDouble(AmountFormatter.stripSeparators(str));
        } catch (ServiceLookupException5 se) {
            return 0.0;
        }
    }

    /**
     * new Date(String) is the deprecated constructor built on Date.parse. Any failure, null input
     * or unreadable text included, returns null. The output pattern from getChars(1653, "") uses
     * the default locale.
     */
    public static String formatDateFromString(String myString) {
        try {
            DateFormat formatter = new SimpleDateFormat(StringDecoder.getChars(1653, ""));
            Date newDateObject;
            if (Integer.parseInt("0") != 0) {
                formatter = null;
                newDateObject = null;
            } else {
                newDateObject = new Date(myString);
            }
            return formatter.format(newDateObject);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads with the R$1.toString("", 113) pattern and writes with getChars(133, ""), both in the
     * default locale. A ParseException gives an empty string, while a null date throws.
     */
    public static String convertDateFormat(final String actualDate) {
        DateFormat readDate = new SimpleDateFormat(R$1.toString("", 113));
        try {
            Date dateObject = readDate.parse(actualDate);
            DateFormat date = null;
            if (Integer.parseInt("0") != 0) {
                dateObject = null;
            } else {
                date = new SimpleDateFormat(StringDecoder.getChars(133, ""));
            }
            return date.format(dateObject);
        } catch (ParseException e) {
            return "";
        }

    }

    /**
     * Reads with R$1.toString("", 206) and writes with R$1.toString("", 49), in the default
     * locale. A ParseException or any other exception, null input included, ends in an empty
     * string.
     */
    public static String formatDateSafe(String date) {
        DateFormat readDate = new SimpleDateFormat(R$1.toString("", 206));
        int offset = 0;
        int step = 7;
        int code = 1;
        StringBuilder builder = null;
        String message;
        try {
            Date dateObject = readDate.parse(date);
            DateFormat df;
            if (Integer.parseInt("0") != 0) {
                dateObject = null;
                df = null;
            } else {
                df = new SimpleDateFormat(R$1.toString("", 49));
            }
            return df.format(dateObject);
        } catch (ParseException e) {
            String flag;
            int seed;
            if (Integer.parseInt("0") != 0) {
                flag = "0";
                seed = 1;
            } else {
                flag = "0";
                step = 5;
                seed = 1007;
            }
            if (step != 0) {
                R$1.toString("", seed);
                builder = new StringBuilder();
                flag = "0";
            } else {
                offset = step + 9;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 13;
            } else {
                code = 2145;
                offset += 11;
                flag = "0";
            }
            if (offset != 0) {
                builder.append(StringDecoder.getChars(code, ""));
                flag = "0";
            }
            if (Integer.parseInt(flag) != 0) {
                builder.toString();
                return "";
            }
            message = e.getMessage();
        } catch (Exception e) {
            String flag;
            String seedText;
            int seed;
            if (Integer.parseInt("0") != 0) {
                flag = "0";
                seedText = null;
                seed = 1;
            } else {
                seed = 3;
                flag = "0";
                seedText = "";
                step = 12;
            }
            if (step != 0) {
                StringDecoder.getChars(seed, seedText);
                builder = new StringBuilder();
                flag = "0";
            } else {
                offset = step + 12;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 4;
            } else {
                code = 1911;
                offset += 2;
            }
            if (offset != 0) {
                builder.append(StringDecoder.getChars(code, ""));
            }
            message = e.getMessage();
        }
        builder.append(message);
        builder.toString();
        return "";
    }

    /**
     * Reads with R$1.toString("", 8) and writes with getChars(30, ""). Any exception leads to the
     * empty string at the end.
     */
    public static String formatDateAlt(String date) {
        DateFormat readDate = new SimpleDateFormat(R$1.toString("", 8));
        int step = 13;
        int code = 3;
        int seed = 1;
        int offset = 0;
        StringBuilder builder = null;
        String seedText = null;
        try {
            Date dateObject = readDate.parse(date);
            DateFormat df;
            if (Integer.parseInt("0") != 0) {
                dateObject = null;
                df = null;
            } else {
                df = new SimpleDateFormat(StringDecoder.getChars(30, ""));
            }
            return df.format(dateObject);
        } catch (ParseException e) {
            String flag = "0";
            if (Integer.parseInt("0") == 0) {
                seed = 69;
                flag = "0";
                step = 3;
            }
            int factor = 11;
            StringBuilder errorBuilder;
            int shift;
            if (step != 0) {
                R$1.toString("", seed);
                errorBuilder = new StringBuilder();
                flag = "0";
                shift = 0;
            } else {
                shift = step + 11;
                errorBuilder = null;
            }
            if (Integer.parseInt(flag) != 0) {
                shift += 9;
                factor = 0;
            } else {
                seedText = "";
                offset = 53;
                shift += 9;
                flag = "0";
            }
            if (shift != 0) {
                errorBuilder.append(R$1.toString(seedText, offset * factor));
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                errorBuilder.append(e.getMessage());
            }
            errorBuilder.toString();
        } catch (Exception e) {
            String flag;
            String text;
            int textCode;
            int shift;
            if (Integer.parseInt("0") != 0) {
                flag = "0";
                text = null;
                textCode = 1;
                shift = 7;
            } else {
                shift = 6;
                flag = "0";
                text = "";
                textCode = 3;
            }
            if (shift != 0) {
                StringDecoder.getChars(textCode, text);
                builder = new StringBuilder();
                flag = "0";
            } else {
                offset = shift + 7;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 4;
                code = 1;
            } else {
                offset += 13;
            }
            if (offset != 0) {
                builder.append(StringDecoder.getChars(code, ""));
            }
            builder.append(e.getMessage()).toString();
        }
        return "";
    }

    /**
     * Input longer than 11 characters is parsed with one of the first two Locale.US patterns,
     * shorter input with one of the last two; a contains check picks within each pair. A
     * ParseException is logged under the tag from getChars(663, "") and gives null, and a null
     * rawDate throws at length().
     */
    private static Date parseFlexibleDate(String rawDate) {
        int length = rawDate.length();
        int step = 11;
        DateFormat format = length > 11
                ? rawDate.contains("") ? new SimpleDateFormat(StringDecoder.getChars(146, ""), Locale.US)
                : new SimpleDateFormat(R$1.toString("", 175), Locale.US)
                : rawDate.contains("") ? new SimpleDateFormat(StringDecoder.getChars(49, ""), Locale.US)
                : new SimpleDateFormat(StringDecoder.getChars(1537, ""), Locale.US);
        try {
            return format.parse(rawDate);
        } catch (ParseException e) {
            int code;
            String seed;
            if (Integer.parseInt("0") != 0) {
                step = 5;
                code = 1;
                seed = null;
            } else {
                code = 663;
                seed = "";
            }
            String tag;
            StringBuilder builder;
            if (step != 0) {
                tag = StringDecoder.getChars(code, seed);
                builder = new StringBuilder();
            } else {
                tag = null;
                builder = null;
            }
            // step is still 11 here, so tag and builder are set before the log call.
            Logger3.logError(tag, builder.append("").append(e.getMessage()).toString());
            return null;
        }
    }

    /**
     * Cuts the amount to the precision of the R$1.toString("", 186) pattern with FLOOR rounding
     * and parses the text back. Unlike formatAmountFloor, this DecimalFormat uses the default
     * locale's symbols, and text that Double.parseDouble rejects yields 0.0. A null amount throws
     * IllegalArgumentException in format, which is outside the try.
     */
    public static double floorAmount(Double amount) {
        int parsed = Integer.parseInt("0");
        DecimalFormat format = null;
        int step;
        DecimalFormat created;
        if (parsed != 0) {
            step = 5;
            created = null;
        } else {
            created = new DecimalFormat(R$1.toString("", 186));
            step = 3;
        }
        if (step != 0) {
            created.setRoundingMode(RoundingMode.FLOOR);
            format = created;
        }
        String formatted = format.format(amount);
        try {
            return Double.parseDouble(formatted);
        } catch (Exception e) {
            return 0.0;
        }
    }

    /**
     * A null view leaves the new Rect empty, so 0 is returned.
     */
    private static int getVisibleBottom(View view) {
        Rect rect = new Rect();
        if (view != null) {
            view.getWindowVisibleDisplayFrame(rect);
        }
        return rect.bottom;
    }

    /**
     * Returns the fragment whose tag equals the name of the topmost back stack entry, so it finds
     * only entries added with the fragment's tag as their name. No activity, an empty back stack
     * or a name with no matching fragment gives null.
     */
    public static Fragment getTopFragment(FragmentActivity fragmentActivity) {
        FragmentManager.BackStackEntry entry = null;
        if (fragmentActivity != null) {
            if (fragmentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                return null;
            }
            FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
            int step;
            int entryCount;
            if (Integer.parseInt("0") != 0) {
                step = 4;
                entryCount = 1;
            } else {
                entryCount = fragmentActivity.getSupportFragmentManager().getBackStackEntryCount();
                step = 5;
            }
            // entryCount - 1 indexes the most recent entry; for example, the third of three
            // entries is at index 2.
            String name = (step != 0 ? supportFragmentManager.getBackStackEntryAt(entryCount - 1) : entry).getName();
            return fragmentActivity.getSupportFragmentManager().findFragmentByTag(name);
        }
        return null;
    }

    /**
     * Reverse of getFrequencyLabel. It logs the label, compares it ignoring case with each
     * localized rp_frequency_* string and returns the matching code from its own lookup. No match,
     * or a ServiceLookupException5, gives null.
     */
    public static String getFrequencyCode(Context context, String frequency) {
        try {
            String flag = "0";
            int step;
            String tag;
            if (Integer.parseInt("0") != 0) {
                step = 11;
                tag = null;
            } else {
                // The tag is getChars(5, "") and step ends at 15. The prefix from getChars(851,
                // "") and then the frequency are appended, and offset 6 lets the log call run.
                tag = StringDecoder.getChars(5, "");
                step = 2;
                flag = "0";
            }
            int offset = 0;
            StringBuilder linkInfoBuilder;
            if (step != 0) {
                linkInfoBuilder = new StringBuilder();
                flag = "0";
                step = 0;
            } else {
                step += 7;
                linkInfoBuilder = null;
            }
            int code;
            if (Integer.parseInt(flag) != 0) {
                step += 8;
                code = 1;
            } else {
                code = 851;
                step += 15;
                flag = "0";
            }
            if (step != 0) {
                linkInfoBuilder.append(StringDecoder.getChars(code, ""));
                flag = "0";
            } else {
                offset = step + 7;
            }
            String message;
            if (Integer.parseInt(flag) != 0) {
                offset += 14;
                message = null;
            } else {
                message = linkInfoBuilder.append(frequency).toString();
                offset += 6;
            }
            if (offset != 0) {
                Logger3.logVerbose(tag, message);
            }

            if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_weekly))) {
                return R$1.toString("", 85);
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every2Weeks))) {
                return StringDecoder.getChars(4, "");
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every4Weeks))) {
                return StringDecoder.getChars(3, "");
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_twiceAMonth))) {
                return StringDecoder.getChars(111, "");
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_monthly))) {
                return R$1.toString("", 109);
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every2Months))) {
                return R$1.toString("", 171);
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every3Months))) {
                return R$1.toString("", -40);
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every4Months))) {
                return R$1.toString("", 75);
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_every6Months))) {
                return StringDecoder.getChars(36, "");
            } else if (frequency.equalsIgnoreCase(context.getResources().getString(R.string.rp_frequency_annually))) {
                return StringDecoder.getChars(160, "");
            } else {
                return null;
            }
        } catch (ServiceLookupException5 se) {
            return null;
        }
    }

    /**
     * Reads the token under getChars(3, "") and finds the AccountStatus constant equal to
     * MessageFormatter2.fromStatus of its user status. The label comes from four texts: title,
     * message, detail and action. COMBINED joins message, detail and action with spaces;
     * WITH_TITLE puts the title, the R$1.toString("", 30) string and the message before the
     * detail; WITH_DETAIL joins message, the R$1.toString("", 1081) string and detail; other kinds
     * use the message alone.
     */
    private static String getStatusLabel(EncryptedPreferences sink, Context context) {
        int parsed = Integer.parseInt("0");
        int state = 8;
        SpannableString spannable = null;
        String fallback = null;
        String tokenStr;
        int step;
        if (parsed != 0) {
            tokenStr = null;
            step = 8;
        } else {
            tokenStr = sink.getValue(StringDecoder.getChars(3, ""));
            step = 5;
        }
        BillpayAccessToken token = (step != 0
                ? JsonHelper2.fromJson6(tokenStr, BillpayAccessToken.class) : null);
        boolean tokenMissing = isNull(token);
        int offset = 0;
        AccountStatus accountStatus;
        if (!tokenMissing && !isNull(token.getUser()) && !isNull((Object) token.getUser().getStatus())) {
            BillpayUser user = token.getUser();
            AccountStatus statusKind = Integer.parseInt("0") != 0 ? null : MessageFormatter2.fromStatus(user.getStatus());
            AccountStatus[] statuses = AccountStatus.values();
            accountStatus = null;
            // The loop keeps the last constant equal to statusKind. Without a token, user or
            // status, accountStatus is null and the getTitleId call below throws.
            for (AccountStatus status : statuses) {
                if (status.equals(statusKind)) {
                    accountStatus = status;
                }
            }
        } else {
            accountStatus = null;
        }
        String title = MessageFormatter2.getText(context, accountStatus.getTitleId());
        int parsedAgain = Integer.parseInt("0");
        int level = 9;
        String flag;
        String titleText;
        String message;
        int phase;
        if (parsedAgain != 0) {
            flag = "0";
            titleText = null;
            message = title;
            phase = 9;
        } else {
            message = MessageFormatter2.getText(context, accountStatus.getMessageId());
            flag = "0";
            titleText = title;
            phase = 15;
        }
        String tail;
        if (phase != 0) {
            tail = MessageFormatter2.getText(context, accountStatus.getDetailId());
            flag = "0";
        } else {
            tail = message;
            message = null;
        }
        String detailText;
        if (Integer.parseInt(flag) != 0) {
            detailText = null;
        } else {
            // After this block, message holds the message text, detailText the detail text and
            // tail the action text.
            String actionText = MessageFormatter2.getText(context, accountStatus.getActionId());
            detailText = tail;
            tail = actionText;
        }
        // Every result goes through InputCleaner.toHtml and then toString, which keeps only the
        // characters of the Spanned and drops any spans.
        if (accountStatus.getKind() == MessageFormatter2.AccountStatusKind.COMBINED) {
            return new SpannableString(InputCleaner.toHtml(message + " " + detailText + " " + tail)).toString();
        }
        if (MessageFormatter2.AccountStatusKind.WITH_TITLE == accountStatus.getKind()) {
            StringBuilder builder = new StringBuilder();
            String mark = "";
            String seed;
            if (Integer.parseInt("0") != 0) {
                seed = null;
                state = 13;
            } else {
                builder.append(titleText);
                seed = "";
                mark = "";
            }
            int code;
            if (state != 0) {
                mark = "";
                code = 30;
            } else {
                offset = state + 11;
                code = 1;
            }
            if (Integer.parseInt(mark) != 0) {
                offset += 15;
            } else {
                // state is 8 here, so the separator key is 30.
                builder.append(R$1.toString(seed, code));
                builder.append(message);
                offset += 11;
            }
            if (offset != 0) {
                String combined = builder.toString();
                spannable = new SpannableString(InputCleaner.toHtml(combined + " " + detailText));
            }
            return spannable.toString();
        }
        Spanned statusMsg;
        if (MessageFormatter2.AccountStatusKind.WITH_DETAIL == accountStatus.getKind()) {
            StringBuilder builder = new StringBuilder();
            String mark = "";
            String seed;
            if (Integer.parseInt("0") != 0) {
                seed = null;
            } else {
                builder.append(message);
                seed = "";
                mark = "";
                level = 15;
            }
            int first;
            int second;
            if (level != 0) {
                first = 23;
                mark = "";
                second = 47;
            } else {
                offset = level + 12;
                first = 0;
                second = 0;
            }
            int shift;
            if (Integer.parseInt(mark) != 0) {
                shift = offset + 13;
            } else {
                // level is 15, so the separator key is 23 * 47 = 1081.
                builder.append(R$1.toString(seed, first * second));
                shift = offset + 3;
            }
            statusMsg = InputCleaner.toHtml(shift != 0 ? builder.append(detailText).toString() : fallback);
        } else {
            statusMsg = InputCleaner.toHtml(message);
        }
        return statusMsg.toString();
    }

    /**
     * Method to parse and get qualified P2P accounts
     *
     * @param accounts : accountslist
     */
    private static List<FinancialAccountsValue> filterP2PBillPay(List<FinancialAccountsValue> accounts) {
        // Keeps non-null accounts that allow both P2P and bill pay, in list order; a
        // ServiceLookupException5 gives null.
        try {
            List<FinancialAccountsValue> filteredList = new ArrayList<>();
            for (FinancialAccountsValue account : accounts) {
                if (account != null && account.isIsP2PPay() && account.isIsBillPay()) {
                    filteredList.add(account);
                }
            }
            return filteredList;
        } catch (ServiceLookupException5 e) {
            return null;
        }
    }

    /**
     * Method to parse and get qualified bill pay accounts
     *
     * @param accounts : accounts list
     */
    public static List<FinancialAccountsValue> filterBillPayAccounts(List<FinancialAccountsValue> accounts, String partyId) {
        // Keeps non-null bill-pay accounts. When partyId equals getChars(3, "") ignoring case,
        // only those with entitlement code 2 pass; a null or any other partyId keeps all bill-pay
        // accounts. A null list throws.
        List<FinancialAccountsValue> filteredList = new ArrayList<>();

        for (FinancialAccountsValue account : accounts) {
            if (account != null && account.isIsBillPay() && (partyId == null
                    || !StringDecoder.getChars(3, "").equalsIgnoreCase(partyId)
                    || isNull(Integer.valueOf(account.getAccountEntitlementCode()))
                    || !isNull(Integer.valueOf(account.getAccountEntitlementCode()))
                    && account.getAccountEntitlementCode() == 2)) {
                filteredList.add(account);
            }
        }

        return filteredList;
    }

    /**
     * Queues a GET built from the stored session and reports through onSuccess: true after a
     * response, false after an error or when no session value is stored. A response also calls
     * SessionTimer.logStartTime. An error or a missing session resets refreshInProgress to false,
     * and a null context does nothing.
     */
    public static void fetchBillPayStatus(final Context context, final ResultCallback callback) {

        if (!isNull((Object) context)) {
            FragmentActivity fragmentActivity = ActivityProvider.getInstance().getActivity();
            int parsed = Integer.parseInt("0");
            int keyCode = 3;
            int offset = 0;
            int dividend;
            String flag;
            String storeName;
            int step;
            int divisor;
            if (parsed != 0) {
                dividend = 256;
                flag = "0";
                storeName = null;
                step = 15;
                divisor = 0;
            } else {
                dividend = 544;
                divisor = 78;
                flag = "0";
                storeName = "";
                step = 3;
            }
            String seed;
            if (step != 0) {
                // The store-name key is the integer quotient 544 / 78 = 6, and keyCode 3 gives the
                // second argument R$1.toString("", 3).
                storeName = R$1.toString(storeName, dividend / divisor);
                flag = "0";
                seed = "";
                step = 0;
            } else {
                step += 4;
                seed = null;
            }
            if (Integer.parseInt(flag) != 0) {
                step += 5;
                keyCode = 1;
            } else {
                step += 2;
            }
            EncryptedPreferences prvSink;
            if (step != 0) {
                prvSink = EncryptedPreferences.getInstance(fragmentActivity, storeName, R$1.toString(seed, keyCode), true);
            } else {
                prvSink = null;
            }
            // A request is sent only when a value exists under R$1.toString("", 123).
            if (!isNull((Object) prvSink)
                    && !isNull((Object) prvSink.getValue(R$1.toString("", 123)))) {
                VolleyManager volleyManager = VolleyManager.getInstance(context);
                int stage;
                RequestQueue queue;
                ArrayList typeList;
                String mark;
                if (Integer.parseInt("0") != 0) {
                    stage = 6;
                    mark = "";
                    typeList = null;
                    queue = null;
                } else {
                    queue = volleyManager.getRequestQueue();
                    typeList = new ArrayList<>();
                    mark = "";
                    stage = 10;
                }
                TypeToken typeToken;
                int phase;
                if (stage != 0) {
                    typeToken = new TypeToken<String>() {
                    };
                    mark = "";
                    phase = 0;
                } else {
                    phase = stage + 15;
                    typeToken = null;
                    typeList = null;
                }
                Type type;
                if (Integer.parseInt(mark) != 0) {
                    phase += 12;
                    type = null;
                } else {
                    type = typeToken.getType();
                    typeList.clear();
                    phase += 14;
                    mark = "";
                }
                StringBuilder urlBuilder;
                if (phase != 0) {
                    urlBuilder = new StringBuilder();
                    mark = "";
                    phase = 0;
                } else {
                    phase += 4;
                    urlBuilder = null;
                }
                String token;
                if (Integer.parseInt(mark) != 0) {
                    phase += 14;
                    token = null;
                } else {
                    // The URL is the value under getChars(26, "") followed by R$1.toString("",
                    // 27), because pathCode is 52 - 25 = 27.
                    token = prvSink.getValue(StringDecoder.getChars(26, ""));
                    phase += 12;
                    mark = "";
                }
                int shift;
                int pathCode;
                if (phase != 0) {
                    urlBuilder.append(token);
                    mark = "";
                    token = "";
                    shift = 0;
                    pathCode = 52;
                } else {
                    shift = phase + 10;
                    pathCode = 0;
                }
                if (Integer.parseInt(mark) != 0) {
                    shift += 9;
                } else {
                    pathCode -= 25;
                    token = R$1.toString(token, pathCode);
                    shift += 8;
                    mark = "";
                }
                String postJsonParams;
                if (shift != 0) {
                    postJsonParams = urlBuilder.append(token).toString();
                    mark = "";
                } else {
                    offset = shift + 12;
                    postJsonParams = null;
                }
                JsonRequest request;
                if (Integer.parseInt(mark) != 0) {
                    offset += 12;
                    request = null;
                } else {
                    // Signed and given auth parameters from the same store, as in
                    // refreshAccessToken; offset becomes 13, so the request is added below.
                    request = new JsonRequest<>(0,
                            RequestParamBuilder.buildSignedQuery(typeList, prvSink, postJsonParams),
                            type,
                            new Response.Listener() {
                                @Override
                                public void onResponse(Object response) {
                                    if (callback != null) {
                                        callback.onSuccess(true);
                                    }
                                    // Called after the callback, so the callback runs before the
                                    // timer's start time is logged.
                                    SessionTimer.logStartTime();
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    if (callback != null) {
                                        callback.onSuccess(false);
                                    }
                                    // Clears the flag that checkSessionTimeout set, so a later
                                    // check can start a new request.
                                    ValidationUtils.setRefreshInProgress(false);
                                }
                            }, RequestParamBuilder.createAuthParams(prvSink));
                    offset += 13;
                }

                if (offset != 0) {
                    // offset is 13 from the block above, so the request is added.
                    queue.add(request);
                }

                // RequestQueue.start stops the queue's dispatcher threads and starts new ones.
                queue.start();
                return;
            }
            // With no session value, the callback gets onSuccess(false) without a request.
            if (callback != null) {
                callback.onSuccess(false);
            }
            // Writes the field directly, with the same effect as setRefreshInProgress(false).
            refreshInProgress = false;
        }
    }

    public static boolean isPaperPayeeEligible(Payee payee) {
        boolean isEligible = false;
        if (!isNull((Object) payee)) {
            if ((payee.getIsManagedMerchant() && payee.getIsPaperPaymentEnabled())
                    && !isBlank(payee.getOvernightAddressLine1())) {
                return true;
            }
            // The inner check for disabled paper payment only matters when paper is disabled, so
            // the test reduces to paper enabled or a matching type code.
            if (!payee.getIsManagedMerchant() &&
                    (payee.getIsPaperPaymentEnabled() ||
                            (payee.getTypeOfPayeeCode().equals(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 5, ""))
                                    && !payee.getIsPaperPaymentEnabled()))
                    && !isBlank(payee.getOvernightAddressLine1())) {
                isEligible = true;
            }
        }

        return isEligible;
    }

    /**
     * Reads the composite under getChars(192, "") and the token under getChars(-85, ""). A
     * non-empty LDD list gives false. Otherwise the result is true when a token string and a token
     * exist and the user status differs from R$1.toString("", 3135) ignoring case.
     */
    public static boolean hasActiveLddToken(EncryptedPreferences notificationSink) {
        String compositeStr = notificationSink.getValue(StringDecoder.getChars(192, ""));
        int parsed = Integer.parseInt("0");
        Object parsedToken = null;
        int step;
        String flag;
        Object parsedComposite;
        if (parsed != 0) {
            step = 4;
            flag = "0";
            parsedComposite = null;
        } else {
            parsedComposite = JsonHelper2.fromJson6(compositeStr, BillpayComposite.class);
            flag = "0";
            step = 9;
        }
        BillpayComposite billpayComposite;
        String tokenStr;
        if (step != 0) {
            billpayComposite = (BillpayComposite) parsedComposite;
            tokenStr = notificationSink.getValue(StringDecoder.getChars(-85, ""));
            flag = "0";
        } else {
            tokenStr = null;
            billpayComposite = null;
        }
        if (Integer.parseInt(flag) != 0) {
            tokenStr = null;
        } else {
            parsedToken = JsonHelper2.fromJson6(tokenStr, BillpayAccessToken.class);
        }
        BillpayAccessToken token = (BillpayAccessToken) parsedToken;

        if (!isNull((Object) billpayComposite.getLDDs()) && !isEmptyList(billpayComposite.getLDDs())) {
            return false;
        }
        return tokenStr != null && token != null && !(Integer.parseInt("0") == 0
                ? R$1.toString("", 3135)
                : "").equalsIgnoreCase(token.getUser().getStatus());
    }

    /**
     * Returns false only for a non-blank value that meets two tests. After getChars(3, "") regex
     * matches become spaces and the ends are trimmed, it has length 3; after R$1.toString("",
     * 1599) matches become spaces and trimming, it still holds a space. Everything else, blank
     * input included, gives true, and a ServiceLookupException5 gives false.
     */
    public static boolean isNotSpacedTriplet(String value) {
        boolean valid = false;
        try {
            if (!isBlank(value) && value.replaceAll(StringDecoder.getChars(3, ""), " ").trim().length() == 3
                    && value.replaceAll(R$1.toString("", 1599), " ").trim().contains(" ")) {
                return valid;
            }
            valid = true;
        } catch (ServiceLookupException5 se) {
        }
        return valid;
    }

    /**
     * Parses the reference date with the getChars(-48, "") pattern, formats it with the
     * R$1.toString("", -31) pattern, both in Locale.US, and reports whether input contains that
     * text. Blank arguments or any parse failure give false.
     */
    public static boolean containsFormattedDate(String shortReferenceDate, String input) {
        if (!isBlank(shortReferenceDate) && !isBlank(input)) {
            int step = 15;
            int code = 1;
            StringBuilder builder = null;
            boolean contains;
            parsing:
            {
                String message;
                try {
                    DateFormat format = new SimpleDateFormat(R$1.toString("",
                            -31), Locale.US);
                    String flag = "0";
                    int stage;
                    DateFormat outputFormat;
                    if (Integer.parseInt("0") != 0) {
                        stage = 14;
                        outputFormat = null;
                    } else {
                        DateFormat inputFormat = new SimpleDateFormat(StringDecoder.getChars(-48, ""),
                                Locale.US);
                        stage = 11;
                        // The formats swap roles here: outputFormat takes the one created first,
                        // and format takes the second one, which does the parsing.
                        outputFormat = format;
                        format = inputFormat;
                        flag = "0";
                    }
                    int shift;
                    if (stage != 0) {
                        flag = "0";
                        shift = 0;
                    } else {
                        shift = stage + 15;
                        format = null;
                    }
                    Date date;
                    if (Integer.parseInt(flag) != 0) {
                        shift += 9;
                        date = null;
                    } else {
                        date = format.parse(shortReferenceDate);
                        shift += 8;
                    }
                    // shift is 8 at this point, so input is searched for the reformatted date.
                    contains = input.contains(shift != 0 ? outputFormat.format(date) : null);
                    break parsing;
                } catch (ParseException e) {
                    int stage;
                    String flag;
                    String text;
                    int seed;
                    if (Integer.parseInt("0") != 0) {
                        stage = 13;
                        flag = "0";
                        text = null;
                        seed = 1;
                    } else {
                        seed = 56;
                        flag = "0";
                        text = "";
                        stage = 6;
                    }
                    int shift;
                    if (stage != 0) {
                        StringDecoder.getChars(seed, text);
                        builder = new StringBuilder();
                        flag = "0";
                        shift = 0;
                    } else {
                        shift = stage + 5;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        shift += 12;
                    } else {
                        code = -17;
                        shift += 2;
                        flag = "0";
                    }
                    if (shift != 0) {
                        builder.append(StringDecoder.getChars(code, ""));
                        flag = "0";
                    }
                    if (Integer.parseInt(flag) != 0) {
                        builder.toString();
                        return false;
                    }
                    message = e.getMessage();
                } catch (Exception e) {
                    String flag;
                    String text;
                    int seed;
                    if (Integer.parseInt("0") != 0) {
                        step = 7;
                        flag = "0";
                        text = null;
                        seed = 1;
                    } else {
                        seed = 4;
                        text = "";
                        flag = "0";
                    }
                    int shift;
                    if (step != 0) {
                        StringDecoder.getChars(seed, text);
                        builder = new StringBuilder();
                        flag = "0";
                        shift = 0;
                    } else {
                        shift = step + 9;
                    }
                    if (Integer.parseInt(flag) != 0) {
                        shift += 10;
                    } else {
                        code = 2205;
                        shift += 9;
                    }
                    if (shift != 0) {
                        builder.append(StringDecoder.getChars(code, ""));
                    }
                    message = e.getMessage();
                }
                builder.append(message);
                builder.toString();
                return false;
            }
            if (contains) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns its argument; fetchBillPayStatus's error listener calls it with false.
     */
    public static boolean setRefreshInProgress(boolean isInProgress) {
        try {
            refreshInProgress = isInProgress;
            return isInProgress;
        } catch (ServiceLookupException5 e) {
            return false;
        }
    }

    /**
     * Returns 1 when date1 is earlier than date2, -1 when it is later and 0 when they are equal,
     * the opposite sign to Date.compareTo. Both strings go through parseFlexibleDate. If either
     * cannot be parsed, a null reaches before, which throws.
     */
    public static int compareDates(String date1, String date2) {
        Date parsedDate2 = parseFlexibleDate(date1);
        Date parsedDate1;
        if (Integer.parseInt("0") != 0) {
            parsedDate1 = null;
        } else {
            Date second = parseFlexibleDate(date2);
            // parsedDate1 ends as date1's value and parsedDate2 as date2's.
            parsedDate1 = parsedDate2;
            parsedDate2 = second;
        }

        if (parsedDate1.before(parsedDate2)) {
            return 1;
        } else if (parsedDate1.after(parsedDate2)) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Maps a frequency code to its rp_frequency_*_hint text, trying the codes in order; no match
     * gives null, and a null frequency throws. Its codes come from lookups of their own, separate
     * from those in getFrequencyLabel.
     */
    public static String getFrequencyHint(Context context, String frequency) {

        String description = null;
        if (frequency.equalsIgnoreCase(R$1.toString("", 20))) {
            description = context.getResources().getString(R.string.rp_frequency_weekly_hint);
        } else if (frequency.equalsIgnoreCase(R$1.toString("", 5))) {
            description = context.getResources().getString(R.string.rp_frequency_every2Weeks_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(177, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_every4Weeks_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(589, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_twiceAMonth_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(-3, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_monthly_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(-65, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_every2Months_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(5, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_every3Months_hint);
        } else if (frequency.equalsIgnoreCase(R$1.toString("",
                209))) {
            description = context.getResources().getString(R.string.rp_frequency_every4Months_hint);
        } else if (frequency.equalsIgnoreCase(StringDecoder.getChars(2337, ""))) {
            description = context.getResources().getString(R.string.rp_frequency_every6Months_hint);
        } else if (frequency.equalsIgnoreCase(R$1.toString("",
                3))) {
            description = context.getResources().getString(R.string.rp_frequency_annually_hint);
        }
        return description;
    }

    /**
     * Method to parse and get qualified P2P accounts
     *
     * @param accounts : accountslist
     */
    private static List<FinancialAccountsValue> filterP2PAccounts(List<FinancialAccountsValue> accounts) {
        // Keeps non-null accounts that allow P2P, in list order; a null list throws.
        List<FinancialAccountsValue> filteredList = new ArrayList<>();

        for (FinancialAccountsValue account : accounts) {
            if (account != null && account.isIsP2PPay()) {
                filteredList.add(account);
            }
        }

        return filteredList;
    }

    /**
     * Starts fetchBillPayStatus when the ScreenManager timestamp is below the larger of the
     * three_minutes_seconds value and the fsvSessionTTLExpiryThreshold value, and no fetch is in
     * progress. Example with a window of 180 and a threshold of 300: a timestamp of 250 starts a
     * fetch, and 400 does not. The fetch reports to an inner callback whose methods are empty.
     */
    public static void checkSessionTimeout(Context context, ResultCallback callback) {
        String refreshWindow = context.getString(R.string.three_minutes_seconds);
        int parsed = Integer.parseInt("0");
        long time = 0L;
        Resources resources = null;
        int step;
        long rt;
        ScreenManager screenManager;
        if (parsed != 0) {
            step = 12;
            rt = 0L;
            screenManager = null;
        } else {
            // Both resources must hold decimal integers; Long.parseLong and Integer.parseInt throw
            // NumberFormatException for anything else.
            rt = Long.parseLong(refreshWindow);
            screenManager = ScreenManager.getInstance(context);
            step = 3;
        }
        if (step != 0) {
            time = screenManager.getTimestamp();
            resources = context.getResources();
        }
        expiryCheck:
        {
            // The timestamp is read again below; the example above assumes both reads return the
            // same value.
            if (time < Integer.parseInt(resources.getString(R.string.fsvSessionTTLExpiryThreshold))) {
                Resources thresholdResources = context.getResources();
                if ((Integer.parseInt("0") != 0 ? 1
                        : Integer.parseInt(thresholdResources.getString(R.string.fsvSessionTTLExpiryThreshold)))
                        > rt) {
                    break expiryCheck;
                }
            }
            if (ScreenManager.getInstance(context).getTimestamp() >= rt) {
                return;
            }
        }
        ResultCallback tokenRefreshCallback = new ResultCallback() {
            @Override
            public void onSuccess(boolean flag) {
            }

            @Override
            public void onFailure(boolean flag) {
            }
        };
        // Setting the flag before the call keeps a second check from starting another request
        // until fetchBillPayStatus clears it.
        if (!refreshInProgress) {
            refreshInProgress = true;
            fetchBillPayStatus(context, tokenRefreshCallback);
        }
    }

    public static boolean isP2PEligible(Payee payee) {
        boolean isEligible = false;
        if (!isNull((Object) payee)) {
            if (payee.getIsManagedMerchant() && payee.getIsPaperPaymentEnabled()) {
                return true;
            }
            if (!payee.getIsManagedMerchant()) {
                if (!payee.getIsPaperPaymentEnabled()) {
                    String typeOfPayeeCode = payee.getTypeOfPayeeCode();
                    int parsed = Integer.parseInt("0");
                    int dividend = 256;
                    String seed;
                    int divisor;
                    if (parsed != 0) {
                        seed = null;
                        divisor = 256;
                    } else {
                        seed = "";
                        dividend = 594;
                        divisor = 162;
                    }
                    if (!typeOfPayeeCode.equals(R$1.toString(seed, dividend / divisor)) || payee.getIsPaperPaymentEnabled()) {
                        return isEligible;
                    }
                }
                if (!isBlank(payee.getAddressLine1())) {
                    isEligible = true;
                }
            }
        }

        return isEligible;
    }

    /**
     * Reads the composite under R$1.toString("", 3) and the token under R$1.toString("", 24). A
     * non-empty LDD list, or a user status equal to getChars(23, ""), gives false. Otherwise the
     * result is the stored R$1.toString("", 1037) value read as a boolean.
     */
    public static boolean isFeatureEnabled(EncryptedPreferences notificationSink) {
        String compositeStr = notificationSink.getValue(R$1.toString("", 3));
        int parsed = Integer.parseInt("0");
        String missing = null;
        int step;
        String flag;
        Object parsedComposite;
        if (parsed != 0) {
            step = 5;
            flag = "0";
            parsedComposite = null;
        } else {
            parsedComposite = JsonHelper2.fromJson6(compositeStr, BillpayComposite.class);
            flag = "0";
            step = 10;
        }
        BillpayComposite composite;
        String tokenStr;
        if (step != 0) {
            composite = (BillpayComposite) parsedComposite;
            tokenStr = notificationSink.getValue(R$1.toString("", 24));
            flag = "0";
        } else {
            composite = null;
            tokenStr = null;
        }
        BillpayAccessToken token = (Integer.parseInt(flag) != 0 ? null
                : JsonHelper2.fromJson6(tokenStr, BillpayAccessToken.class));
        if (!isNull((Object) composite.getLDDs()) && !isEmptyList(composite.getLDDs())) {
            return false;
        }
        if (!isNull(token) && !isNull(token.getUser()) && !isNull((Object) token.getUser().getStatus())
                && (Integer.parseInt("0") == 0 ? StringDecoder.getChars(23, "") : missing)
                .equalsIgnoreCase(token.getUser().getStatus())) {
            return false;
        }
        return Boolean.parseBoolean(notificationSink.getValue(R$1.toString("", 1037)));
    }

    /**
     * Compiles the getChars(-15, "") regex on every call and requires the whole value to match; a
     * null value throws.
     */
    public static boolean matchesCompiledPattern(String value) {
        int step;
        String flag;
        int code;
        if (Integer.parseInt("0") != 0) {
            step = 4;
            flag = "0";
            code = 1;
        } else {
            code = -15;
            step = 5;
            flag = "0";
        }
        Matcher matcher = null;
        String regex;
        if (step != 0) {
            regex = StringDecoder.getChars(code, "");
            flag = "0";
        } else {
            regex = null;
        }
        Pattern pattern = Pattern.compile(regex);
        if ((Integer.parseInt(flag) == 0 ? pattern.matcher(value) : matcher).matches()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when any social token, or failing that any bank-account token, has
     * isInstantEligible set to true. Null or empty lists count as none, and a null payee gives
     * false. The result is logged as a warning under the R$1.toString("", 4) tag before it is
     * returned.
     */
    public static boolean hasInstantEligibleToken(Payee payee) {

        boolean isEligible = true;
        try {
            check:
            {
                if (payee != null) {
                    List<P2PPayeeSocialToken> payeeSocialTokens = payee.getP2PPayeeSocialTokens();
                    List<P2PPayeeBankAccountTokens> bankAccountTokens = payee.getP2PPayeeBankAccountTokens();
                    boolean socialEligible = false;
                    if (payeeSocialTokens != null && !payeeSocialTokens.isEmpty() && payeeSocialTokens.size() > 0) {
                        for (int i = 0; i < payeeSocialTokens.size(); i++) {
                            if (payeeSocialTokens.get(i) != null &&
                                    payeeSocialTokens.get(i).getIsInstantEligible() != null
                                    && payeeSocialTokens.get(i).getIsInstantEligible()) {
                                socialEligible = true;
                                break;
                            }
                        }
                    }

                    if (!socialEligible && bankAccountTokens != null && !bankAccountTokens.isEmpty() && bankAccountTokens.size() > 0) {
                        for (int i = 0; i < bankAccountTokens.size(); i++) {
                            if (bankAccountTokens.get(i) != null &&
                                    bankAccountTokens.get(i).getIsInstantEligible() != null
                                    && bankAccountTokens.get(i).getIsInstantEligible()) {
                                // Leaving the labeled block skips the assignment below, so
                                // isEligible keeps its initial true.
                                break check;
                            }
                        }
                    }
                    // Reached when no bank-account token qualified, so the result is whether a
                    // social token did.
                    isEligible = socialEligible;
                } else {
                    isEligible = false;
                }
            }

            String msg = "";
            String flag = "0";
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 14;
            } else {
                msg = R$1.toString("", 4);
                step = 9;
                flag = "0";
            }
            String suffix = null;
            StringBuilder builder;
            if (step != 0) {
                builder = new StringBuilder();
                flag = "0";
            } else {
                builder = null;
            }
            if (Integer.parseInt(flag) == 0) {
                builder.append(isEligible);
                suffix = "";
            }
            Logger3.logWarning(msg, builder.append(suffix).toString());
            return isEligible;
        } catch (ServiceLookupException5 se) {
            return false;
        }
    }

    /**
     * Returns true when the value under getChars(3, "") is non-blank and the value under
     * R$1.toString("", 42) is "true" in any case; a ServiceLookupException5 gives false.
     */
    public static boolean isFlagEnabled(EncryptedPreferences notificationSink) {
        boolean isEnabled = false;
        try {
            if (!isBlank(notificationSink.getValue(StringDecoder.getChars(3, "")))
                    && Boolean.parseBoolean(notificationSink.getValue(R$1.toString("", 42)))) {
                isEnabled = true;
            }
        } catch (ServiceLookupException5 se) {
        }

        return isEnabled;
    }

    /**
     * Accepts a non-blank value of exactly five characters unless it parses to zero: "00000" and
     * "0.000" give false, and "12345" gives true. Text that Double.parseDouble rejects, such as
     * "12a45", is accepted, because the exception is caught and valid is still set.
     */
    public static boolean isValidPin(String pin) {
        boolean valid = false;
        if (!isBlank(pin) && pin.length() == 5) {
            try {
                if (Double.parseDouble(pin) == 0.0) {
                    return false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            valid = true;
        }

        return valid;
    }

    public static boolean hasP2PTokens(Payee payee) {
        boolean isEligible = false;

        if (payee != null) {
            List<P2PPayeeSocialToken> payeeSocialTokens = payee.getP2PPayeeSocialTokens();
            List<P2PPayeeBankAccountTokens> bankAccountTokens = payee.getP2PPayeeBankAccountTokens();
            if (payeeSocialTokens != null && !payeeSocialTokens.isEmpty() && payeeSocialTokens.size() > 0) {
                isEligible = true;
            }

            if (!isEligible && bankAccountTokens != null && !bankAccountTokens.isEmpty() && bankAccountTokens.size() > 0) {
                isEligible = true;
            }
        }

        return isEligible;
    }

    /**
     * Same rule as isValidPin with exactly four characters: "0000" gives false, and "1234" gives
     * true.
     */
    public static boolean isValidNumericCodeShort(String val) {
        boolean valid = false;
        if (!isBlank(val) && val.length() == 4) {
            try {
                if (Double.parseDouble(val) == 0.0) {
                    return false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            valid = true;
        }
        return valid;
    }

    /**
     * Returns the nickname, or an empty string, for any non-null payee, whichever branch the P2P
     * flag selects; a null payee gives null.
     */
    public static String getPayeeNickname(Payee payee) {
        if (payee != null) {
            if (payee.getIsP2PPayee() != null && payee.getIsP2PPayee()) {
                if (payee.getNickname() != null) {
                    return payee.getNickname();
                }
                return "";
            }
            if (payee.getNickname() != null) {
                return payee.getNickname();
            }
            return "";
        }

        return null;
    }

    /**
     * Blank input fails; other input must match amountPattern as a whole.
     */
    public static boolean isAmountFormat(String val) {
        try {
            if (isBlank(val)) {
                return false;
            }
            return matchesRegex(val, amountPattern);
        } catch (ServiceLookupException5 e) {
            return false;
        }
    }

    /**
     * Blank input fails; other input must match accountPattern as a whole.
     */
    public static boolean isAccountFormat(String val) {
        try {
            if (isBlank(val)) {
                return false;
            }
            return matchesRegex(val, accountPattern);
        } catch (ServiceLookupException5 e) {
            return false;
        }
    }

    /**
     * Blank input fails; other input must match routingPattern as a whole.
     */
    public static boolean isRoutingFormat(String val) {
        try {
            if (isBlank(val)) {
                return false;
            }
            return matchesRegex(val, routingPattern);
        } catch (ServiceLookupException5 e) {
            return false;
        }
    }

    /**
     * Needs at least five characters and a value that does not parse to zero; as in isValidPin,
     * text that is not a number passes.
     */
    public static boolean isNonZeroNumber(String val) {
        boolean value = false;
        if (val != null && !"".equals(val) && val.length() >= 5) {
            try {
                if (Double.parseDouble(val) == 0.0) {
                    return false;
                }
            } catch (Exception e) {
                e.getMessage();
            }
            value = true;
        }
        return value;
    }

    /**
     * Rejects null, empty text and values starting with any of the listed prefixes, then requires
     * a whole match of the getChars(1159, "") regex.
     */
    public static boolean isValidPhoneNumber(String val) {
        if (val == null || val.length() == 0) {
            return false;
        }

        if (val.startsWith("") || val.startsWith("") ||
                val.startsWith(StringDecoder.getChars(-9, "")) || val.startsWith(R$1.toString("",
                38)) ||
                val.startsWith(StringDecoder.getChars(6, "")) ||
                val.startsWith(StringDecoder.getChars(1209, "")) ||
                val.startsWith(StringDecoder.getChars(1209, ""))
                ) {
            return false;
        }

        if (val.startsWith(R$1.toString("", 134)) ||
                val.startsWith(R$1.toString("", 5))) {
            return false;
        }

        if (val.startsWith(R$1.toString("", 18))) {
            return false;
        }

        String pattern = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(1159, "");
        Pattern r;
        Matcher m;
        // The pattern is compiled again on every call.
        r = Pattern.compile(pattern);
        m = r.matcher(val);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts a non-empty value that wholly matches the getChars(11, "") regex.
     */
    public static boolean isValidNumericCode(String val) {
        if (val == null || val.length() == 0) {
            return false;
        }

        String pattern = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(11, "");
        Pattern r;
        Matcher m;
        r = Pattern.compile(pattern);
        m = r.matcher(val);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Requires a whole match of the getChars(25, "") regex; null text throws.
     */
    public static boolean isAlphaWord(String text) {
        Pattern r = Pattern.compile(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 25, ""));
        Matcher m = Integer.parseInt("0") != 0 ? null : r.matcher(text);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Blank names, null included, pass; others must wholly match namePattern. A
     * ServiceLookupException5 gives false.
     */
    public static boolean isBlankOrValidName(String val) {
        try {
            return isBlank(val) ? true : matchesRegex(val, namePattern);
        } catch (ServiceLookupException5 se) {
            return false;
        }
    }

    /**
     * Returns true, meaning invalid, for blank text, for any character listed in specialCharacters
     * and for any character above 0x7F; for example, "café" fails on é (U+00E9). A
     * ServiceLookupException5 gives false.
     */
    public static boolean containsInvalidChars(String value) {
        try {
            if (isBlank(value)) {
                return true;
            }

            char[] invalidChars = specialCharacters.toCharArray();
            for (char ch : invalidChars) {
                if (value.indexOf(ch) >= 0) {
                    return true;
                }
            }

            if (value.contains("") && value.contains("")) {
                return true;
            }

            for (int i = 0; i < value.length(); i++) {
                if (value.charAt(i) > 0x7f) {
                    return true;
                }
            }

        } catch (ServiceLookupException5 se) {
        }
        return false;
    }

    /**
     * Returns true for null, for whitespace-only text and for text that, once trimmed, equals
     * ignoring case the string for R$1.toString("", 671); the key is 61 * 11 = 671. Every other
     * value gives false.
     */
    public static boolean isBlank(String value) {
        boolean blank = false;
        if (value != null && !value.trim().equals("")) {
            String trimmed = value.trim();
            String seed;
            int first;
            int second;
            if (Integer.parseInt("0") != 0) {
                seed = null;
                first = 0;
                second = 0;
            } else {
                seed = "";
                first = 61;
                second = 11;
            }
            if (!trimmed.equalsIgnoreCase(R$1.toString(seed, first * second))) {
                return blank;
            }
        }
        return true;
    }

    /**
     * Reads with getChars(605, "") and writes with R$1.toString("", 867), in Locale.US; any
     * exception gives an empty string.
     */
    public static String formatDateUs(String value) {
        DateFormat format = new SimpleDateFormat(StringDecoder.getChars(605, ""), Locale.US);
        int step = 15;
        int seed = 1;
        int base = 0;
        String text = null;
        try {
            Date date = format.parse(value);
            DateFormat outputFormat;
            if (Integer.parseInt("0") != 0) {
                date = null;
                outputFormat = null;
            } else {
                outputFormat = new SimpleDateFormat(R$1.toString("", 867), Locale.US);
            }
            return outputFormat.format(date);
        } catch (ParseException e) {
            R$1.toString("", Integer.parseInt("0") == 0 ? 10 : seed);
            StringBuilder builder = new StringBuilder();
            String flag;
            int delta;
            if (Integer.parseInt("0") != 0) {
                flag = "0";
                delta = 0;
            } else {
                flag = "0";
                step = 7;
                delta = 60;
                base = -42;
            }
            if (step != 0) {
                text = StringDecoder.getChars(base + delta, "");
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                builder.append(text);
                text = e.getMessage();
            }
            builder.append(text).toString();
        } catch (Exception e) {
            String flag = "0";
            if (Integer.parseInt("0") != 0) {
                step = 12;
            } else {
                seed = 675;
                flag = "0";
            }
            StringBuilder builder;
            int shift;
            if (step != 0) {
                R$1.toString("", seed);
                builder = new StringBuilder();
                flag = "0";
                shift = 0;
            } else {
                shift = step + 11;
                builder = null;
            }
            int factor;
            if (Integer.parseInt(flag) != 0) {
                shift += 14;
                factor = 0;
            } else {
                base = 63;
                factor = 59;
                shift += 6;
                flag = "0";
            }
            if (shift != 0) {
                text = StringDecoder.getChars(factor * base, "");
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                builder.append(text);
                text = e.getMessage();
            }
            builder.append(text).toString();
        }
        return "";
    }

    /**
     * Parses with the R$1.toString("", 1113) pattern in Locale.US; any exception, null input
     * included, gives null.
     */
    public static Date parseDateSafe(String value) {
        DateFormat format = new SimpleDateFormat(R$1.toString("", 1113), Locale.US);
        try {
            return format.parse(value);
        } catch (Exception e) {
            int parsed = Integer.parseInt("0");
            int code = 1;
            int step;
            String flag;
            int seed;
            if (parsed != 0) {
                step = 5;
                flag = "0";
                seed = 1;
            } else {
                seed = 4;
                step = 3;
                flag = "0";
            }
            StringBuilder builder;
            int shift;
            if (step != 0) {
                R$1.toString("", seed);
                builder = new StringBuilder();
                shift = 0;
                flag = "0";
            } else {
                shift = step + 7;
                builder = null;
            }
            if (Integer.parseInt(flag) != 0) {
                shift += 8;
            } else {
                code = 861;
                shift += 14;
            }
            if (shift != 0) {
                builder.append(StringDecoder.getChars(code, ""));
            }
            builder.append(e.getMessage()).toString();
            return null;
        }
    }

    /**
     * Parses with the getChars(87, "") pattern in Locale.US and keeps SimpleDateFormat's lenient
     * default. A ParseException gives null, while a null value throws.
     */
    public static Date parseDateStrict(String value) {
        DateFormat format = new SimpleDateFormat(StringDecoder.getChars(87, ""), Locale.US);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Reads with getChars(6, "") and writes with getChars(91, ""), in Locale.US. Unparseable text
     * is returned unchanged; a NullPointerException, such as from null input, returns the
     * getChars(5, "") string instead.
     */
    public static String formatDateOrReturn(String myString) {
        int code = 6;
        DateFormat formatter = new SimpleDateFormat(StringDecoder.getChars(6, ""), Locale.US);
        int seed = 5;
        int step = 13;
        int tail = 1;
        StringBuilder builder = null;
        String seedText = null;
        try {
            Date date = formatter.parse(myString);
            DateFormat newSdf;
            if (Integer.parseInt("0") != 0) {
                date = null;
                newSdf = null;
            } else {
                newSdf = new SimpleDateFormat(StringDecoder.getChars(91, ""), Locale.US);
            }
            return newSdf.format(date);
        } catch (ParseException e) {
            if (Integer.parseInt("0") != 0) {
                seed = 1;
            } else {
                seedText = "";
            }
            StringDecoder.getChars(seed, seedText);
            StringBuilder errorBuilder = new StringBuilder();
            String flag = "0";
            if (Integer.parseInt("0") != 0) {
                code = 1;
            } else {
                step = 4;
                flag = "0";
            }
            if (step != 0) {
                errorBuilder.append(StringDecoder.getChars(code, ""));
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                errorBuilder.append(e.getMessage());
            }
            errorBuilder.toString();
            return myString;
        } catch (NullPointerException ne) {
            String flag;
            int phase;
            int textCode;
            if (Integer.parseInt("0") != 0) {
                flag = "0";
                phase = 9;
                textCode = 1;
            } else {
                flag = "0";
                phase = 15;
                textCode = 2451;
            }
            int offset = 0;
            int shift;
            if (phase != 0) {
                StringDecoder.getChars(textCode, "");
                builder = new StringBuilder();
                flag = "0";
                shift = 0;
            } else {
                shift = phase + 15;
            }
            if (Integer.parseInt(flag) != 0) {
                shift += 8;
            } else {
                tail = -59;
                shift += 12;
                flag = "0";
            }
            if (shift != 0) {
                builder.append(StringDecoder.getChars(tail, ""));
                flag = "0";
            } else {
                offset = shift + 9;
            }
            if (Integer.parseInt(flag) == 0) {
                builder.append(ne.getMessage());
            }
            if (offset + 13 != 0) {
                builder.toString();
            }
            return StringDecoder.getChars(5, "");
        }
    }

    /**
     * Rebuilds a valid phone number from characters 0–2, 3–5 and 6–9, with the literals in the
     * code between them; invalid or blank input is returned as it is. Characters after the tenth
     * are dropped, and fewer than ten characters make append throw IndexOutOfBoundsException.
     */
    public static String formatPhoneNumber(String phoneStr) {
        if (!isBlank(phoneStr) && isValidPhoneNumber(phoneStr)) {
            if (phoneStr.contains("")) {
                return phoneStr;
            }
            StringBuffer phoneNumber = new StringBuffer();
            String flag = "0";
            int parsed = Integer.parseInt("0");
            int offset = 0;
            int step;
            if (parsed != 0) {
                step = 15;
                phoneNumber = null;
            } else {
                phoneNumber.append(phoneStr, 0, 3);
                flag = "0";
                step = 14;
            }
            if (step != 0) {
                phoneNumber.append("");
                flag = "0";
            } else {
                offset = step + 4;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 4;
            } else {
                phoneNumber.append(phoneStr, 3, 6);
                offset += 5;
                flag = "0";
            }
            if (offset != 0) {
                phoneNumber.append("");
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                phoneNumber.append(phoneStr, 6, 10);
            }
            phoneStr = phoneNumber.toString();
        }
        return phoneStr;
    }

    /**
     * Same layout as formatPhoneNumber, but validated with isValidNumericCode, so any value that
     * wholly matches that regex is split at positions 3, 6 and 10.
     */
    public static String formatPhoneNumberAlt(String phoneStr) {
        if (!isBlank(phoneStr) && isValidNumericCode(phoneStr)) {
            if (phoneStr.contains("")) {
                return phoneStr;
            }
            StringBuffer phoneNumber = new StringBuffer();
            String flag = "0";
            int parsed = Integer.parseInt("0");
            int offset = 0;
            int step;
            if (parsed != 0) {
                step = 15;
                phoneNumber = null;
            } else {
                phoneNumber.append(phoneStr, 0, 3);
                flag = "0";
                step = 12;
            }
            if (step != 0) {
                phoneNumber.append("");
                flag = "0";
            } else {
                offset = step + 14;
            }
            if (Integer.parseInt(flag) != 0) {
                offset += 4;
            } else {
                phoneNumber.append(phoneStr, 3, 6);
                offset += 2;
                flag = "0";
            }
            if (offset != 0) {
                phoneNumber.append("");
                flag = "0";
            }
            if (Integer.parseInt(flag) == 0) {
                phoneNumber.append(phoneStr, 6, 10);
            }
            phoneStr = phoneNumber.toString();
        }
        return phoneStr;
    }

    /**
     * Blank gives false; otherwise the trimmed value must wholly match the getChars(6, "") regex.
     */
    public static boolean isValidZip(String zip) {
        return isBlank(zip) ? false : zip.trim().matches(StringDecoder.getChars(Integer.parseInt("0") != 0 ? 1 : 6, ""));
    }

    /**
     * Removes matches of the R$1.toString("", 47) regex and then every plain space; blank input,
     * null included, comes back unchanged.
     */
    public static String stripSpaces(String data) {
        return !isBlank(data) ? data.replaceAll(R$1.toString("", 47), "").replace(" ", "") : data;
    }

    /**
     * The regex is read before the blank check. Blank numbers give false, and others must match it
     * as a whole.
     */
    public static boolean isValidAccountNumber(String number) {
        String regex = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(12, "");
        if (isBlank(number)) {
            return false;
        }
        return matchesRegex(number, regex);
    }

    /**
     * Blank or non-integer text gives 0: "12.5" and "3000000000", which exceeds Integer.MAX_VALUE,
     * both yield 0, while "-7" yields -7.
     */
    public static int parseIntSafe(String val) {
        if (isBlank(val)) {
            return 0;
        }

        try {
            return Integer.parseInt(val);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Blank gives 0.0; otherwise the cleaned text is parsed, and a NumberFormatException also
     * gives 0.0, so "12.50" gives 12.5 and "abc" gives 0.0.
     */
    public static double parseAmountSafe(String amt) {
        if (isBlank(amt)) {
            return 0.0;
        }

        String cleaned = amt.contains("") ? amt.replace("", "") : amt;
        try {
            return Double.parseDouble(cleaned);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    // Fraud statuses of a risk event that stop money movement (stand-in codes).
    private static final String RISK_STATUS_ON_HOLD = "ONHOLD";
    /**
     * Both constants are compared ignoring case with RiskStatus.getFraudStatus in hasFraudStatus.
     */
    private static final String RISK_STATUS_ABANDONED = "ABANDONED";

    /** True when the value is null, a blank string, or an empty collection, map or array. */
    public static boolean isEmpty(Object value) {
        // Whitespace-only text counts as empty. Other types, such as numbers or primitive arrays
        // like int[], which are not Object[], give false.
        if (value == null) {
            return true;
        } else if (value instanceof CharSequence) {
            return value.toString().trim().length() == 0;
        } else if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        } else if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        } else if (value instanceof Object[]) {
            return ((Object[]) value).length == 0;
        }
        return false;
    }

    /**
     * Same as !isBlank, so the isBlank special value also counts as blank here.
     */
    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }

    /**
     * Same test as isNotBlank, so whitespace-only text counts as empty.
     */
    public static boolean isNotEmpty(String text) {
        return !isBlank(text);
    }

    /**
     * Same test as isNotBlank.
     */
    public static boolean hasContent(String body) {
        return !isBlank(body);
    }

    // Values of the named CE properties of the SSO data, under the names the screens use.
    public static String getCeProperty(PopSsoData ssoData, String key) {
        // getSsoValue and isSsoMatch read through this method; the lookup itself is in
        // BankingUtils.getCePropertyValue.
        return BankingUtils.getCePropertyValue(ssoData, key);
    }

    public static String getSsoValue(PopSsoData ssoData, String key) {
        return getCeProperty(ssoData, key);
    }

    /**
     * Boolean.parseBoolean is true only for "true" in any case, so a missing property gives false.
     */
    public static boolean isSsoMatch(PopSsoData ssoData, String key) {
        return Boolean.parseBoolean(getCeProperty(ssoData, key));
    }

    // Business days: weekends and the bank holidays of the SSO data are not.
    public static boolean isNonBusinessDay(String date, PopSsoData ssoData) {
        // Delegates to BankingUtils.isNonBusinessDay; the two methods below invert its result.
        return BankingUtils.isNonBusinessDay(date, ssoData);
    }

    public static boolean matchesSsoData(String date, PopSsoData ssoData) {
        // True on business days.
        return !isNonBusinessDay(date, ssoData);
    }

    public static boolean isValidDate(PopSsoData ssoData, String date) {
        // Blank dates give false before any BankingUtils call.
        return !isBlank(date) && !isNonBusinessDay(date, ssoData);
    }

    /** True when the date is one of the given holidays. */
    public static boolean matches(String date, List<String> holidays) {
        // The date is trimmed but the list entries are not, and List.contains uses equals, so the
        // match is exact and case-sensitive.
        return holidays != null && date != null && holidays.contains(date.trim());
    }

    // Risk status of the profile
    private static boolean hasFraudStatus(GetRiskStatusWSRs riskStatusWSRs, String fraudStatus) {
        // A null response, or a null or empty status list, gives false. Otherwise the first
        // non-null status whose fraud status equals fraudStatus ignoring case gives true.
        if (riskStatusWSRs == null || isEmptyList(riskStatusWSRs.getRiskStatus())) {
            return false;
        }
        for (RiskStatus status : riskStatusWSRs.getRiskStatus()) {
            if (status != null && fraudStatus.equalsIgnoreCase(status.getFraudStatus())) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when any risk status is ONHOLD, ignoring case, by hasFraudStatus.
     */
    public static boolean isProfileOnHold(GetRiskStatusWSRs riskStatusWSRs, Activity activity) {
        return hasFraudStatus(riskStatusWSRs, RISK_STATUS_ON_HOLD);
    }

    /**
     * True when any risk status is ABANDONED, ignoring case, by hasFraudStatus.
     */
    public static boolean checkAbandoned(GetRiskStatusWSRs riskStatusWSRs, Activity activity) {
        return hasFraudStatus(riskStatusWSRs, RISK_STATUS_ABANDONED);
    }

    /**
     * Error to show before the SSO flow goes on: the given message when the user is locked,
     * the on-hold message when the profile is on hold, else an empty string.
     */
    public static String getErrorMessage(String message, boolean userLocked, PopSsoData ssoData) {
        // A locked user takes precedence and skips the on-hold check; a blank message, by isBlank,
        // becomes an empty string.
        if (userLocked) {
            return isBlank(message) ? "" : message;
        }
        // The on-hold message is resolved through getResourceString, that is through the activity
        // ActivityProvider holds.
        if (ssoData != null && hasFraudStatus(ssoData.getGetRiskStatusWSRs(), RISK_STATUS_ON_HOLD)) {
            return getResourceString(R.string.profile_on_hold_msg);
        }
        return "";
    }

    // Amounts
    public static String formatDouble(double value) {
        // The two formatDouble overloads differ in parameter and result. A double argument picks
        // this one and gets a String from CurrencyFormatter; a Double argument picks the next one
        // and gets the floored double from floorAmount.
        return CurrencyFormatter.formatDouble(value);
    }

    public static double formatDouble(Double value) {
        return floorAmount(value);
    }

    /**
     * The formatNumber overloads differ as well: a Double gives formatAmountFloor's text, while an
     * int gives the date that many days back.
     */
    public static String formatNumber(Double value) {
        return formatAmountFloor(value);
    }

    /**
     * Delegates to BankingUtils.parseIntSafe, not to the parseIntSafe of this class.
     */
    public static int toInt(String value) {
        return BankingUtils.parseIntSafe(value);
    }

    // Dates
    /** The date the given number of days ago, as the requests send it. */
    public static String getPastDate(int days) {
        return BankingUtils.getDateDaysAgo(days);
    }

    public static String formatNumber(int days) {
        return getPastDate(days);
    }

    /**
     * Delegates to DateUtils.reformatDate with one argument, unlike the three-argument
     * reformatDate of this class.
     */
    public static String formatDate(String date) {
        return DateUtils.reformatDate(date);
    }

    // Text
    public static String normalize(String text) {
        // Trims leading and trailing characters up to U+0020; null stays null.
        return text == null ? null : text.trim();
    }

    public static String toStorageFormat(String text) {
        // Null stays null; other text goes through stripSpaces, which also leaves blank text
        // unchanged.
        return text == null ? null : stripSpaces(text);
    }

    public static String stripNonDigits(String text) {
        // \\D matches any character other than an ASCII digit, so "(12) 3-4" becomes "1234"; null
        // stays null.
        return text == null ? null : text.replaceAll("\\D", "");
    }

    /**
     * Delegates to formatPhoneNumber, so invalid numbers come back unchanged.
     */
    public static String formatPhoneForDisplay(String phone) {
        return formatPhoneNumber(phone);
    }

    public static String formatAccountLabel(AccountData account) {
        return BankingUtils.getAccountDisplayName(account);
    }

    public static String formatAccount(AccountData account) {
        return formatAccountLabel(account);
    }

    // Views and screens
    public static List<RadioButton> getRadioButtons(RadioGroup group) {
        return BankingUtils.getRadioButtons(group);
    }

    public static void hideKeyboard(Activity activity) {
        BankingUtils.hideKeyboard(activity);
    }

    public static void prepareActivity(Activity activity) {
        BankingUtils.prepareActivity(activity);
    }

    public static void initActivity(Activity activity) {
        prepareActivity(activity);
    }

    public static void checkContext(Activity activity) {
        prepareActivity(activity);
    }

    /**
     * Only toggles the action bar's home-as-up arrow, through setHomeAsUpEnabled.
     */
    public static void setInteractionEnabled(Activity activity, boolean isEnabled) {
        setHomeAsUpEnabled(activity, isEnabled);
    }

    /**
     * Shows the window's indeterminate progress indicator, which appears only if the activity
     * requested that window feature.
     */
    public static void showProgress(Activity activity) {
        activity.setProgressBarIndeterminateVisibility(true);
    }

    public static void hideProgress(Activity activity) {
        activity.setProgressBarIndeterminateVisibility(false);
    }

    /** Makes the dialog nearly as wide as the screen. */
    public static void resizeDialog(Activity activity, Dialog dialog) {
        // Returns without change when the activity, the dialog or its window is null.
        if (activity == null || dialog == null || dialog.getWindow() == null) {
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is 90% of the screen width, truncated: 1080 px gives 972, and 1081 px also
        // gives 972 (972.9 cut down). The height wraps the content.
        dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public static void styleDialog(Activity activity, Dialog dialog) {
        resizeDialog(activity, dialog);
    }

    // Dialogs
    public static void showAlert(Context context, String title, String message, String buttonText,
                                 DialogInterface.OnClickListener listener, boolean isCancelable) {
        // Every alert overload here except showConfirmDialog and showConfirmationDialog ends in
        // this call.
        BankingUtils.showAlert(context, title, 0, message, buttonText, listener, isCancelable);
    }

    public static void showAlert(Context context, String title, String message) {
        // The default button uses the ok string and dismisses the dialog, and the dialog cannot be
        // cancelled with back or an outside touch.
        showAlert(context, title, message, context.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, false);
    }

    public static void showDialog(Context context, String title, String message, String buttonText,
                                  DialogInterface.OnClickListener listener, boolean isCancelable) {
        showAlert(context, title, message, buttonText, listener, isCancelable);
    }

    public static void showDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showAlertDialog(Context context, String title, String message, String buttonText,
                                       DialogInterface.OnClickListener listener, boolean isCancelable) {
        showAlert(context, title, message, buttonText, listener, isCancelable);
    }

    public static void showMessageDialog(Context context, String title, String message) {
        showAlert(context, title, message);
    }

    public static void showConfirmDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
        // Builds the two-button dialog directly with MyDialogTheme; a title that is blank by
        // isBlank is shown as an empty one.
        new AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setCancelable(isCancelable).setTitle(isBlank(title) ? "" : title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener).create().show();
    }

    public static void showConfirmationDialog(Context context, String title, String message, String positiveText,
                                              String negativeText, DialogInterface.OnClickListener positiveListener,
                                              DialogInterface.OnClickListener negativeListener, boolean isCancelable) {
        showConfirmDialog(context, title, message, positiveText, negativeText, positiveListener, negativeListener,
                isCancelable);
    }

    /**
     * Error title with the generic_error_message text.
     */
    public static void showError(Context context) {
        showAlert(context, context.getString(R.string.error), context.getString(R.string.generic_error_message));
    }

    public static void showErrorDialog(Context context) {
        showError(context);
    }

    /**
     * Error title with the tn_service_unavailable text.
     */
    public static void showServiceError(Context context) {
        showAlert(context, context.getString(R.string.error), context.getString(R.string.tn_service_unavailable));
    }

    /**
     * Error title with the NoNetworkConnection text.
     */
    public static void showNetworkError(Context context) {
        showAlert(context, context.getString(R.string.error), context.getString(R.string.NoNetworkConnection));
    }

    // Tasks: called before a request starts; without a connection the task is cancelled.
    public static void attachProgress(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        // With a network this method does nothing and leaves the task to the caller. Without one,
        // the user sees the network alert, a showing progress dialog is dismissed and the task is
        // cancelled.
        if (!BankingUtils.isNetworkAvailable(context)) {
            showNetworkError(context);
            if (progressDialog != null && progressDialog.isDialogShowing()) {
                progressDialog.dismissDialog();
            }
            // cancel(true) marks the task cancelled and interrupts its thread if it is running;
            // onCancelled then runs instead of onPostExecute.
            task.cancel(true);
        }
    }

    /**
     * attachTask and the seven methods after it all call attachProgress with the same arguments.
     */
    public static void attachTask(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void bindProgressDialog(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void bindTaskToDialog(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    /**
     * Runs only attachProgress's network check; the task is not started here.
     */
    public static void executeTask(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void executeWithProgress(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void runTask(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void runWithProgress(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    public static void startTask(Context context, AsyncTask<?, ?, ?> task, ProgressDialog progressDialog) {
        attachProgress(context, task, progressDialog);
    }

    // Session
    /** Signs the session off (the request of refreshAccessToken) when the session timer ends. */
    public static void endSession(Context context, ResultCallback callback) {
        refreshAccessToken(context, callback);
    }

    /** On user interaction: refreshes the session when it is close to its end. */
    public static void validate(Context context, ResultCallback callback) {
        // The given callback goes to checkSessionTimeout, which hands its own empty callback to
        // fetchBillPayStatus.
        checkSessionTimeout(context, callback);
    }

    /**
     * Result hook of the two session requests: fetchBillPayStatus reports through onSuccess and
     * refreshAccessToken through onFailure.
     */
    public interface ResultCallback {
        /**
         * From fetchBillPayStatus, true after a response, and false after an error or when no
         * session value is stored.
         */
        void onSuccess(boolean success);

        /**
         * From refreshAccessToken, true means the request succeeded and the session was cleared;
         * false means it failed or no session value was stored.
         */
        void onFailure(boolean errorMain);
    }

    /**
     * Returning false from onCreateActionMode makes the framework abandon the action mode, so a
     * text view given this callback shows no selection or copy-and-paste bar.
     */
    public static class EmptyActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

    }
}
