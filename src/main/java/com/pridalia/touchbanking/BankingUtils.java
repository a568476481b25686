/*
 * Static helpers used across the banking screens. They format and reformat money amounts and date
 * strings, read values and risk flags out of a PopSsoData response, restrict what users can type
 * into amount fields, show alert dialogs and manage the soft keyboard. Recurring-payment date
 * shifting follows one path: getShiftedDate moves a date by a fixed calendar step or hands it to
 * adjustDateString, which asks BusinessDateCalculator for the next or previous due date and passes
 * the result through reformatDateMedium. Session upkeep shares the static refreshing flag:
 * checkSessionTimeout starts refreshSession only while the flag is false, and the refresh thread
 * clears it again before reporting to its SessionCallback. Most formatting patterns, keys and
 * messages come from R$1.toString and XorStrings.getChars rather than from literals.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.CeDataProperties;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.common.dto.RiskStatus;
import com.pridalia.popmoney.wsutils.PopWebServiceClient;
import com.pridalia.popmoney.wsutils.Result;

import java.io.BufferedReader;
import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.NameValuePair;
import org.json.simple.parser.JSONParser;

/**
 * Every member is static except showErrorDialog, so callers such as cancelTaskIfOffline create a
 * throwaway instance just to reach it.
 */
public class BankingUtils {

    /**
     * Widens the float to its exact binary value in a BigDecimal and rounds that to two decimals,
     * so 3.14159f gives 3.14. A NaN or infinite input makes the BigDecimal constructor throw
     * NumberFormatException, which the CacheException5 catch does not cover.
     */
    public static double roundToCents(float f) {
        try {
            BigDecimal bd = new BigDecimal(f); // 2 = no. of decimal places
            bd = bd.setScale(2, 4); // BigDecimal.ROUND_HALF_UP
            return bd.doubleValue();
        } catch (CacheException5 t) {
            return 0;
        }
    }

    /**
     * Maps a frequency code from 1 to 12 to its display text. Several codes share the same lookup
     * call and so the same text. Any other code gives an empty string, and a CacheException5 gives
     * null, so callers have to handle both outcomes.
     */
    public static String getFrequencyName(int frequency) {
        try {
            switch (frequency) {
                case 1:
                    return XorStrings.getChars(4, "");
                case 2:
                    return R$1.toString("", 5);
                case 3:
                    return R$1.toString("", -5);
                case 4:
                    return XorStrings.getChars(6, "");
                case 5:
                    return XorStrings.getChars(62, "");
                case 6:
                    return R$1.toString("", 104);
                case 7:
                    return R$1.toString("", 21);
                case 8:
                    return XorStrings.getChars(4, "");
                case 9:
                    return XorStrings.getChars(6, "");
                case 10:
                    return R$1.toString("", 4);
                case 11:
                    return XorStrings.getChars(4, "");
                case 12:
                    return R$1.toString("", 30);

            }
            return "";
        } catch (CacheException5 t) {
            return null;
        }
    }

    /**
     * Only recurrence codes 10 to 20 are handled here; any other code returns an empty string. The
     * codes 10, 13, 15, 17 and 19 move forward to the next due date, while 11, 14, 16, 18 and 20
     * move back to the previous one. Either result is formatted with sdf and then rewritten by
     * reformatDateMedium, which is the string getShiftedDate parses back with its own formatter.
     */
    public static String adjustDateString(int recurrance, Activity context, String date) {
        BusinessDateCalculator dateCalculator = new BusinessDateCalculator(context);

        String dateString = "";
        SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("", 55));
        switch (recurrance) {
            case 10:
            case 13:
            case 15:
            case 17:
            case 19:
                try {
                    // Only the BusinessDateCalculator call can throw ParseException here, because
                    // reformatDateMedium catches its own. So when this catch runs, dateString has
                    // not been assigned and the method returns an empty string.
                    Date processDate = dateCalculator.nextDueDate(date);
                    dateString = sdf.format(processDate);
                    DebugLog2.logError(XorStrings.getChars(129, ""), "" + dateString);
                    return reformatDateMedium(dateString);
                } catch (ParseException e) {
                    DebugLog2.logError(XorStrings.getChars(-2, ""), XorStrings.getChars(2035, "") + e.getMessage());
                }
                return dateString;
            case 11:
            case 14:
            case 16:
            case 18:
            case 20:
                try {
                    Date processDate = dateCalculator.previousDueDate(date);
                    dateString = sdf.format(processDate);
                    DebugLog2.logError(XorStrings.getChars(561, ""), "" + dateString);
                    return reformatDateMedium(dateString);
                } catch (ParseException e) {
                    DebugLog2.logError(XorStrings.getChars(46, ""), XorStrings.getChars(30, "") + e.getMessage());
                }
                return dateString;
        }
        return dateString;
    }

    /**
     * Builds the name from the description and then the nickname, if one is present, and cleans it
     * with trimAndStripSuffix. A null account leaves aName null, and trimAndStripSuffix turns that
     * into an empty string, so this method does not return null.
     */
    public static String getAccountDisplayName(AccountData account) {
        String aName = null;
        if (account != null) {
            StringBuilder s = new StringBuilder();

            s.append(account.getAcctNameDesc());

            if (account.getAccountNickName() != null)
                s.append("" + account.getAccountNickName());
            else
                s.append("");

            aName = s.toString();
        }

        aName = trimAndStripSuffix(aName);

        return aName;
    }

    /**
     * Fills a fixed URL template by replacing its placeholder token with one CE property looked up
     * through getCePropertyValue. A missing property comes back as an empty string, so the token
     * is simply removed.
     */
    public static String replaceSsoPlaceholder(PopSsoData popData) {
        String redirectUrl = XorStrings.getChars(-94, "");
        String value = getCePropertyValue(popData, R$1.toString("", -21));
        return redirectUrl.replace(XorStrings.getChars(4, ""), value);
    }

    /**
     * FLOOR rounding drops the digits beyond the pattern's precision toward negative infinity
     * instead of rounding them. With a two-decimal pattern, 9.999 would display as 9.99.
     */
    public static String formatAmount(Double value) {
        DecimalFormat df = new DecimalFormat(R$1.toString("", 779));
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(value);
    }

    /**
     * Converts date between two patterns and splits the result on a space. The first token becomes
     * datePart. The second token is broken into pieces: its first piece picks a frequency text
     * through getFrequencyName and its second piece is the recurring day. The dueDate code then
     * decides how frequencyName, datePart, frequencyText and recurDate are combined into the
     * returned text.
     */
    public static String reformatDate(String frequencyName, String dueDate, String date) {
        SimpleDateFormat frmt = new SimpleDateFormat(XorStrings.getChars(207, ""));
        String frmtdDate = "";
        try {
            Date d = frmt.parse(date);
            SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("", 513));
            frmtdDate = sdf.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        DebugLog2.logError(XorStrings.getChars(2079, ""), XorStrings.getChars(6, "") + frmtdDate);
        // When parsing fails, frmtdDate stays empty, so values has a single element and reading
        // values[1] throws ArrayIndexOutOfBoundsException.
        String[] values = frmtdDate.split(" ");
        String datePart = values[0];
        DebugLog2.logError(R$1.toString("", 6), XorStrings.getChars(1683, "") + datePart);
        String[] dayValues = values[1].split("");
        String recurDate = dayValues[1];
        String frequencyText = getFrequencyName(Integer.valueOf(dayValues[0]));
        // dueDate has to be a decimal integer string; any other text makes Integer.valueOf throw
        // NumberFormatException. Codes not listed in the switch return frequencyName unchanged.
        int recurrance = Integer.valueOf(dueDate);
        String riCode;
        switch (recurrance) {
            case 1:
                riCode = R$1.toString("", 1269).replace(R$1.toString("", 341), recurDate);
                riCode = riCode + " " + frequencyName.replace(XorStrings.getChars(-46, ""), "");
                break;
            case 6:
            case 7:
            case 8:
                riCode = R$1.toString("", 13).replace(XorStrings.getChars(37, ""), recurDate);
                riCode = riCode + " " + frequencyName;
                break;
            case 3:
                riCode = frequencyName + " " + datePart;
                break;
            case 4:
            case 5:
            case 12:
                riCode = datePart + " " + frequencyName;
                break;
            case 9:
                riCode = frequencyName + XorStrings.getChars(3, "") + frequencyText + " " + recurDate;
                break;
            default:
                riCode = frequencyName;
                break;
        }
        return riCode;
    }

    /**
     * Returns the date one recurrence step after the given one. Codes 1 to 9 and 12 add a fixed
     * calendar amount. Codes 10, 11 and 13 to 20 also call adjustDateString and parse its returned
     * text with formatter. Any exception along the way, including a failed parse of an empty
     * adjusted string, is caught, and the method returns null.
     */
    public static Date getShiftedDate(String date, int recurrance, Activity context) {
        try {
            Calendar mycal = Calendar.getInstance();
            SimpleDateFormat format1 = new SimpleDateFormat(R$1.toString("", 84));
            SimpleDateFormat formatter = new SimpleDateFormat(R$1.toString("", 629));
            Date sDate1 = format1.parse(date);
            mycal.setTime(sDate1);
            String shiftedDate;
            switch (recurrance) {

                // Calendar.add clamps the day when the target month is shorter. For example,
                // adding one month to the 31st of a 30-day month's predecessor lands on the 30th,
                // not the next month's first day.
                case 1:
                    mycal.add(Calendar.MONTH, 1);
                    break;

                case 2:
                    mycal.add(Calendar.DATE, 15);
                    break;

                // Adding to WEEK_OF_MONTH moves the date by whole seven-day weeks, so cases 3, 4,
                // 5 and 12 shift by 7, 14, 28 and 21 days.
                case 3:
                    mycal.add(Calendar.WEEK_OF_MONTH, 1);
                    break;

                case 4:
                    mycal.add(Calendar.WEEK_OF_MONTH, 2);
                    break;

                case 5:
                    mycal.add(Calendar.WEEK_OF_MONTH, 4);
                    break;

                case 6:
                    mycal.add(Calendar.MONTH, 2);
                    break;

                case 7:
                    mycal.add(Calendar.MONTH, 3);
                    break;

                case 8:
                    mycal.add(Calendar.MONTH, 6);
                    break;

                case 9:
                    mycal.add(Calendar.YEAR, 1);
                    break;

                // When the start falls on the 1st of the month, the date is first nudged to the
                // 2nd and date is rewritten. The next-due-date lookup then starts from that later
                // day.
                case 10: {
                    if (sDate1.getDate() == 1) {
                        mycal.add(Calendar.DATE, 1);
                        date = format1.format(mycal.getTime());
                    }
                    shiftedDate = adjustDateString(recurrance, context, date);
                    Date dDate = formatter.parse(shiftedDate);
                    // Round-tripping through format1 keeps only the fields that format1's pattern
                    // holds, so the stored time matches what parsing a format1 string would give.
                    dDate = format1.parse(format1.format(dDate));
                    mycal.setTime(dDate);
                    break;
                }

                // Moves one day forward and then asks adjustDateString for the previous due date
                // from there. This means a start date that is itself a due date can come back
                // unchanged.
                case 11:
                    mycal.add(Calendar.DATE, 1);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 12:
                    mycal.add(Calendar.WEEK_OF_MONTH, 3);
                    break;

                // Cases 13 to 20 come in pairs. The odd codes add a day only when the start is the
                // 1st, then add the period and look up the next due date. The even codes always
                // add a day, then add the same period and look up the previous due date. Cases 17
                // and 18 add five months.
                case 13:
                    if (sDate1.getDate() == 1) {
                        mycal.add(Calendar.DATE, 1);
                    }
                    mycal.add(Calendar.MONTH, 1);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 14:
                    mycal.add(Calendar.DATE, 1);
                    mycal.add(Calendar.MONTH, 1);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 15:
                    if (sDate1.getDate() == 1) {
                        mycal.add(Calendar.DATE, 1);
                    }
                    mycal.add(Calendar.MONTH, 2);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 16:
                    mycal.add(Calendar.DATE, 1);
                    mycal.add(Calendar.MONTH, 2);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 17:
                    if (sDate1.getDate() == 1) {
                        mycal.add(Calendar.DATE, 1);
                    }
                    mycal.add(Calendar.MONTH, 5);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 18:
                    mycal.add(Calendar.DATE, 1);
                    mycal.add(Calendar.MONTH, 5);
                    shiftedDate = adjustDateString(recurrance, context, format1.format(mycal.getTime()));
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;

                case 19: {
                    if (sDate1.getDate() == 1) {
                        mycal.add(Calendar.DATE, 1);
                    }
                    mycal.add(Calendar.YEAR, 1);
                    String yearDate = format1.format(mycal.getTime());
                    DebugLog2.logError(R$1.toString("", -1), "" + yearDate);
                    shiftedDate = adjustDateString(recurrance, context, yearDate);
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;
                }

                case 20: {
                    mycal.add(Calendar.DATE, 1);
                    mycal.add(Calendar.YEAR, 1);
                    String yearDate = format1.format(mycal.getTime());
                    DebugLog2.logError(R$1.toString("", 495), "" + yearDate);
                    shiftedDate = adjustDateString(recurrance, context, yearDate);
                    mycal.setTime(formatter.parse(shiftedDate));
                    break;
                }

                // An unknown code returns the parsed start date unchanged.
                default:
                    break;
            }
            return mycal.getTime();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the group's direct children are examined. A RadioButton wrapped inside another layout
     * within the group is not collected, and other child views are skipped. A CacheException5
     * gives null instead of a list.
     */
    public static List<RadioButton> getRadioButtons(RadioGroup rg) {

        try {
            int count = rg.getChildCount();

            List<RadioButton> listOfRadioButtons = new ArrayList<RadioButton>();
            for (int j = 0; j < count; j++) {
                View o = rg.getChildAt(j);


                if (o instanceof RadioButton) {
                    listOfRadioButtons.add((RadioButton) o);
                }

            }
            return listOfRadioButtons;
        } catch (CacheException5 t) {
            return null;
        }

    }

    public static void prepareActivity(Activity activity) {
    }

    public static void prepareView(Activity activity, View view) {
    }

    /**
     * A null activity does nothing. A non-null activity must be an AppCompatActivity, or the cast
     * throws ClassCastException. When there is no support action bar, the call is skipped.
     */
    public static void setHomeUpEnabled(Activity activity, boolean value) {
        if (!isNull(activity)) {
            AppCompatActivity act = (AppCompatActivity) activity;
            if (!isNull(act.getSupportActionBar()))
                act.getSupportActionBar().setDisplayHomeAsUpEnabled(value);
        }
    }

    /**
     * Does nothing while a network is connected or connecting. When offline, it shows the error
     * dialog, hides the progress dialog and cancels asyncTask, so asyncTask must not be null in
     * that case.
     */
    public static void cancelTaskIfOffline(Context context, AsyncTask<ArrayList<NameValuePair>, Void, Result> asyncTask, ProgressDialog progressDialog) {
        if (!BankingUtils.isNetworkAvailable(context)) {
            new BankingUtils().showErrorDialog(context, XorStrings.getChars(212, ""), XorStrings.getChars(31, ""));
            // progressDialog is only tested for null. The check and the dismissal go through
            // ProgressDialog's static methods, so whichever dialog that class is tracking is the
            // one that gets closed.
            if (progressDialog != null && ProgressDialog.isDialogShowing())
                ProgressDialog.dismissDialog();
            // Passing true lets AsyncTask interrupt doInBackground if it is already running.
            // onPostExecute is then replaced by onCancelled.
            asyncTask.cancel(true);
        }
    }

    public static void showDialogSafely(Context context, AlertDialog alert) {
    }

    /**
     * Same offline handling as cancelTaskIfOffline, but for a task that takes no parameters, and
     * with its own dialog texts.
     */
    public static void cancelOnNoConnection(Context context, ProgressDialog progressDialog, AsyncTask<Void, Void, Result> asyncTask) {
        if (!BankingUtils.isNetworkAvailable(context)) {
            new BankingUtils().showErrorDialog(context, XorStrings.getChars(11, ""), R$1.toString("", -1));
            if (progressDialog != null && ProgressDialog.isDialogShowing())
                ProgressDialog.dismissDialog();
            asyncTask.cancel(true);
        }
    }

    /**
     * Callback for the results of a session refresh or logout.
     */
    public interface SessionCallback {
        /**
         * refreshSession calls this from its worker thread, so an implementation has to post any
         * UI work to the main thread itself.
         */
        void onRefreshResult(boolean success);
        /**
         * logoutSession calls this from its worker thread. On success the session attributes have
         * already been cleared before the call.
         */
        void onLogoutResult(boolean success);
    }

    /**
     * Shows a non-cancelable alert with the failure icon and a single button that only dismisses
     * it. A CacheException5 raised while building or showing the alert is swallowed, so no dialog
     * appears in that case.
     */
    public void showErrorDialog(Context context, String title, String msg) {
        try
        {
            BankingUtils.showAlert(context, title, com.pridalia.fsvframework.R.drawable.payment_failure, msg, XorStrings.getChars(-98, ""), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which1) {
                    try {
                        dialog.dismiss();
                    } catch (CacheException5 t) {

                    }
                }
            }, false);

        }
        catch(CacheException5 t)
        {

        }
    }

    /**
     * A blank or null title is replaced with an empty one. The dialog uses the framework's dialog
     * theme, and its cancelability follows isCancelable, which controls whether back and outside
     * taps close it.
     */
    public static void showAlert(Context context, String title, int icon, String message, String positiveBtnText, DialogInterface.OnClickListener positiveBtnClickListener, boolean isCancelable) {
        if (isBlank(title))
            title = "";
        AlertDialog alert = new AlertDialog.Builder(context, com.pridalia.fsvframework.R.style.MyDialogTheme)
                .setCancelable(isCancelable).setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveBtnText, positiveBtnClickListener).create();
        // The dialog is shown first and only then handed to showDialogSafely.
        alert.show();
        BankingUtils.showDialogSafely(context, alert);
    }

    /**
     * commit writes synchronously on the calling thread; its boolean success result is discarded.
     */
    public static void clearPreferences(SharedPreferences preferences) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Leaves the view either VISIBLE or GONE; this method never sets it to INVISIBLE.
     */
    public static void setViewVisible(View request_status_view, boolean isVisible) {
        request_status_view.setVisibility(View.VISIBLE);

        if (!isVisible) {
            request_status_view.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces every existing filter on the field. The first filter lets through digits and at
     * most one decimal point with no sign, and the custom code then limits the field to two digits
     * after the point. The second filter caps the whole text at 10 characters. Filters run in
     * array order.
     */
    public static void setCurrencyInputFilter(EditText amount_edit_text) {
        try
        {
            amount_edit_text.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    try {
                        // DigitsKeyListener returns null when it accepts the input as is, and
                        // otherwise returns a reduced copy. In that second case the copy becomes
                        // the source for the checks below.
                        CharSequence returnText = super.filter(source, start, end, dest, dstart, dend);

                        if (returnText != null) {
                            source = returnText;
                            start = 0;
                            end = returnText.length();

                        }

                        // An empty insertion, such as a deletion, is accepted without further
                        // checks.
                        int sourceLength = end - start;
                        if (sourceLength == 0) {
                            return source;
                        }

                        int destDecimalPos;
                        int dest_len = dest.length();

                        // If the field already has a point before the insertion position, the
                        // input is going into the decimals. destDecimalPos counts the characters
                        // after that point. Example: typing 3 at the end of 12.5 gives 1 + 1 = 2,
                        // which is accepted; typing 4 after 12.53 gives 1 + 2 = 3, so an empty
                        // result blocks the keystroke.
                        for (int i = 0; i < dstart; i++) {

                            if (dest.charAt(i) == '.') {
                                destDecimalPos = dest_len - (1 + i);

                                int finalTextBeforeDecimalPoint = sourceLength + destDecimalPos;
                                if (finalTextBeforeDecimalPoint > 2) {
                                    return "";
                                }

                                return new SpannableStringBuilder(source, start, end);
                            }
                        }

                        // If the input itself contains a point, the characters after the insertion
                        // end count as decimals, together with the input's own digits after its
                        // point. Example: typing a point after the 1 in 123 gives 2 + 0 = 2, which
                        // is accepted; typing a point before the 1 gives 3, which is rejected.
                        for (int i = start; i < end; i++) {

                            char dest_char = source.charAt(i);

                            if (dest_char == '.') {
                                destDecimalPos = dest_len - dend;
                                int sourceDecimalPos = end - (i + 1);

                                int finalTextAfterDecimalPoint = sourceDecimalPos + destDecimalPos;

                                if (finalTextAfterDecimalPoint > 2) {
                                    return "";
                                }
                                break;

                            }
                        }

                        return new SpannableStringBuilder(source, start, end);
                    } catch (CacheException5 t) {
                        // Returning null tells the framework to accept the original input
                        // unchanged.
                        return null;
                    }
                }
            }, new InputFilter.LengthFilter(10)});
        }
        catch (CacheException5 t)
        {

        }

    }

    /**
     * Applies the same digit and two-decimal rules as setCurrencyInputFilter, but caps the total
     * length at the caller's length. A CacheException5 raised inside filter is not caught here.
     */
    public static void setCurrencyInputFilterWithLength(EditText amount_edit_text, final int length) {

        try
        {
            amount_edit_text.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                    CharSequence returnText = super.filter(source, start, end, dest, dstart, dend);

                    if (returnText != null) {
                        source = returnText;
                        start = 0;
                        end = returnText.length();

                    }

                    int sourceLength = end - start;
                    if (sourceLength == 0) {
                        return source;
                    }

                    int destDecimalPos;
                    int dest_len = dest.length();

                    for (int i = 0; i < dstart; i++) {

                        if (dest.charAt(i) == '.') {
                            destDecimalPos = dest_len - (1 + i);

                            int finalTextBeforeDecimalPoint = sourceLength + destDecimalPos;
                            if (finalTextBeforeDecimalPoint > 2) {
                                return "";
                            }

                            return new SpannableStringBuilder(source, start, end);
                        }
                    }

                    for (int i = start; i < end; i++) {

                        char dest_char = source.charAt(i);

                        if (dest_char == '.') {
                            destDecimalPos = dest_len - dend;
                            int sourceDecimalPos = end - (i + 1);

                            int finalTextAfterDecimalPoint = sourceDecimalPos + destDecimalPos;

                            if (finalTextAfterDecimalPoint > 2) {
                                return "";
                            }
                            break;

                        }
                    }

                    return new SpannableStringBuilder(source, start, end);
                }
            }, new InputFilter.LengthFilter(length)});
        }
        catch (CacheException5 t)
        {

        }
    }

    /**
     * Runs two independent checks. Each check reads one key for presence and a second key for
     * non-blank content, and removes a third key when both pass.
     */
    public static void markEmptyFields(EncryptedPreferences prefs) {
        if (!isNull(prefs.getValue(R$1.toString("", 465))) && !isBlank(prefs.getValue(XorStrings.getChars(6, ""))))
            prefs.remove(R$1.toString("", 2255));
        if (!isNull(prefs.getValue(R$1.toString("", 875))) && !isBlank(prefs.getValue(XorStrings.getChars(423, ""))))
            prefs.remove(R$1.toString("", 5));
    }

    /**
     * A network that is still connecting counts as available. A CacheException5 while querying
     * ConnectivityManager reports it as unavailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean connected = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(XorStrings.getChars(50, ""))).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                connected = true;
            }
        } catch (CacheException5 t) {

        }
        return connected;
    }

    /**
     * Returns true as soon as one risk status matches either of two event types together with the
     * fraud status compared in the condition. A missing response or an empty list is logged and
     * yields false. Each element is cast to RiskStatus, so any other element type throws. context
     * is not read.
     */
    public static boolean hasFraudRiskStatus(PopSsoData popData, Context context) {

        boolean fraudStatus = false;

        if (popData != null && popData.getGetRiskStatusWSRs() != null && !isEmptyList(popData.getGetRiskStatusWSRs().getRiskStatus())) {
            for (Object o : popData.getGetRiskStatusWSRs().getRiskStatus()) {
                RiskStatus status = (RiskStatus) o;
                if (XorStrings.getChars(6, "").equals(status.getEventType()) && "".equals(status.getFraudStatus())) {
                    fraudStatus = true;
                    break;
                } else if (R$1.toString("", 5).equals(status.getEventType()) && "".equals(status.getFraudStatus())) {
                    fraudStatus = true;

                    break;

                }

            }
        } else {
            DebugLog2.logError(XorStrings.getChars(39, ""), R$1.toString("", 38));
        }
        return fraudStatus;
    }

    /**
     * A date counts as unavailable outright when CP0 has a value and a second CE property equals a
     * configured value, ignoring case.
     */
    public static boolean isDateUnavailable(PopSsoData popData, String paymentDate) {
        String CP0 = R$1.toString("", 6);
        if (!isBlank(getCePropertyValue(popData, CP0))
                && getCePropertyValue(popData, XorStrings.getChars(15, "")).equalsIgnoreCase(XorStrings.getChars(36, ""))) {
            return true;
        }
        // Otherwise the result is the negation of isNonBusinessDay for the same date.
        return !isNonBusinessDay(paymentDate, popData);
    }

    /**
     * A null target is rejected up front. The framework's email pattern then has to match the
     * entire sequence.
     */
    public static boolean isValidEmail(CharSequence target) {
        if (target == null) {
            return false;
        }
        try {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        } catch (CacheException5 t) {
            return false;
        }
    }

    /**
     * Returns {@code true} if the given object reference is {@code null}.
     *
     * @param object the object to test for a null reference
     * @return {@code true} if {@code object} is {@code null}
     */
    public static boolean isNull(Object object) {
        return object == null;
    } // isNull

    /**
     * Returns {@code true} if the given string is {@code null} or consists
     * entirely of whitespace characters (as determined by {@link String#trim()}).
     *
     * @param string the string to test; may be {@code null}
     * @return {@code true} if the string is {@code null} or blank
     */
    public static boolean isBlank(String string) {
        return string == null || string.trim().equals("");
    } // isBlank

    /**
     * A blank date is treated as a business day. A date whose generic form contains either of two
     * configured markers is a non-business day. Otherwise the date is a non-business day only if
     * its API-format form appears in the bank holiday list taken from popData, which must
     * therefore be non-null.
     */
    public static boolean isNonBusinessDay(String paymentDate, PopSsoData popData) {
        if (!isBlank(paymentDate)) {
            // reformatDateGeneric returns an empty string when parsing fails, so an unparsable
            // date matches neither marker and falls through to the holiday check.
            if (reformatDateGeneric(paymentDate).contains(XorStrings.getChars(-41, "")) || reformatDateGeneric(paymentDate).contains(R$1.toString("", 583)))
                return true;

            // The holiday list is a single string that is split into entries and compared against
            // reformatDateToApi(paymentDate) by exact string equality.
            String bankHolidays = popData.getGetBankHolidaysWSRs().getBankHolidays();
            if (!isBlank(bankHolidays))
                bankHolidays = bankHolidays.replace("", "");
            String[] hO = bankHolidays.split("");
            if (!Arrays.asList(hO).contains(reformatDateToApi(paymentDate)))
                return false;
            else
                return true;
        }
        return false;
    }

    /** Whether the given MM/dd/yyyy date is today's date. */
    public static boolean isToday(String date) {
        // The pattern zero-pads month and day, so a date written without leading zeros never
        // counts as today. Surrounding spaces are trimmed before the comparison.
        return !isBlank(date) && new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date()).equals(date.trim());
    }

    public static boolean isEmptyList(List<?> list) {
        if (list == null || list.isEmpty())
            return true;
        else
            return false;
    } // isEmptyList

    /**
     * A CacheException5 is reported as a non-empty map.
     */
    public static boolean isEmptyMap(Map<?, ?> map) {
        try {
            return map == null || map.isEmpty();
        } catch (CacheException5 t) {
            return false;
        }
    } // isEmptyMap

    /**
     * Set to true by checkSessionTimeout after it starts a refresh, and set back to false by
     * refreshSession's worker thread whichever way the call ends. While it is true, further
     * timeout checks do not start another refresh.
     */
    private static boolean refreshing;

    /**
     * Returns the value just stored, or false if a CacheException5 occurs.
     */
    public static boolean setRefreshing(boolean isRefreshing) {
        try
        {
            refreshing = isRefreshing;
            return refreshing;
        }
        catch (CacheException5 t)
        {
            return false;
        }

    }

    public static boolean isEmptyArray(Object[] array) {
        try {
            return array == null || array.length < 1;
        } catch (CacheException5 t) {
            return false;
        }
    } // isEmptyArray

    /**
     * Converts between two fixed patterns. If parsing fails, the error is logged and formatting
     * still goes ahead with d still null. The next four reformat methods follow the same shape
     * with their own pattern pairs.
     */
    public static String reformatLongDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(R$1.toString("", 16));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 5));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(R$1.toString("", 198), R$1.toString("", -30) + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    public static String reformatShortDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(R$1.toString("", 5));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 197));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(XorStrings.getChars(6, ""), R$1.toString("", 129) + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    public static String reformatMonthDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(XorStrings.getChars(6, ""));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 1221));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(XorStrings.getChars(6, ""), XorStrings.getChars(4, "") + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    public static String reformatYearDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(XorStrings.getChars(1073, ""));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 555));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(XorStrings.getChars(6, ""), R$1.toString("", 231) + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    public static String reformatCompactDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(R$1.toString("", 105));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(XorStrings.getChars(-11, ""));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(R$1.toString("", 3), XorStrings.getChars(-19, "") + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    public static String reformatIsoDate(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(R$1.toString("", 455));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 1421));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(XorStrings.getChars(135, ""), R$1.toString("", 3) + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }

    /**
     * Unlike the reformat methods above, a parse failure here returns an empty string.
     * isNonBusinessDay depends on this when it searches the result for its markers.
     */
    public static String reformatDateGeneric(String originalDate) {
        SimpleDateFormat sdfInput = new SimpleDateFormat(XorStrings.getChars(38, ""));
        Date d = null;

        try {
            d = sdfInput.parse(originalDate);
            SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 76));
            return sdfOutput.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * Blank or null input becomes an empty string. Otherwise the text is trimmed, every match of a
     * configured regular expression is removed, and the final suffix check may drop one more
     * character.
     */
    private static String trimAndStripSuffix(String string) {
        if (isBlank(string))
            return "";
        string = string.trim();
        string = string.replaceAll(R$1.toString("", 7), "");
        if (string.endsWith(""))
            return string.substring(0, string.length() - 1);
        return string;
    }

    /**
     * Counts back whole calendar days from now. A negative argument therefore gives a future date,
     * and 0 gives today, in the configured pattern.
     */
    public static String getDateDaysAgo(int noOfDaysAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -noOfDaysAgo);
        SimpleDateFormat sdf = new SimpleDateFormat(XorStrings.getChars(3, ""));

        return sdf.format(c.getTime());
    }

    /**
     * Scans the CE properties linearly and returns the value of the first entry whose key equals
     * key, so a duplicate key later in the array is ignored. A blank key, missing data or no match
     * gives an empty string, and only a CacheException5 gives null.
     */
    public static String getCePropertyValue(PopSsoData popData, String key) {
        try {
            if (popData != null && popData.getGetNamedCEPropertiesWSRs() != null
                    && popData.getGetNamedCEPropertiesWSRs().getCeDataProperties() != null
                    && popData.getGetNamedCEPropertiesWSRs().getCeDataProperties().length > 0) {

                CeDataProperties[] ceList = popData.getGetNamedCEPropertiesWSRs().getCeDataProperties();
                for (int i = 0; i < ceList.length; i++) {
                    CeDataProperties ce = ceList[i];
                    if (!isBlank(key) && key.equals(ce.getKey())) {
                        return ce.getValue();
                    }
                }
            }
        } catch (CacheException5 t) {
            return null;
        }
        return "";
    }

    /**
     * Same truncating behavior as formatAmount, but with a different pattern.
     */
    public static String formatAmountAlt(Double val) {
        DecimalFormat df = new DecimalFormat(R$1.toString("", 8));
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(val);
    }

    /**
     * Does nothing when no view has focus, because the focused view's window token is needed to
     * hide the keyboard.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(XorStrings.getChars(357, ""));
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Focus is requested before showSoftInput, because the input method only opens for a view that
     * can take input.
     */
    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(XorStrings.getChars(-49, ""));
        view.requestFocus();
        mgr.showSoftInput(view, 0);
    }

    /**
     * Runs the logout call on a new thread, so the method returns before the server has answered.
     * Exceptions thrown inside run are not covered by the surrounding try, which only guards
     * creating and starting the thread.
     */
    public static void logoutSession(final Context context, final SessionCallback callback) {
        try
        {
            Thread refreshThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    // The endpoint is a base address stored as a session attribute with a fixed
                    // path appended. If that attribute is missing, the address is built from
                    // whatever getAttribute returns.
                    PopWebServiceClient webServiceClient = new PopWebServiceClient(SessionState2.getInstance().getAttribute(XorStrings.getChars(69, "")) + R$1.toString("", 57));
                    Result r = webServiceClient.callService(context, PopWebServiceClient.RequestMethod.POST);

                    // On success the client session and the stored attributes are cleared before
                    // the callback runs. The session timer is stopped only after the callback
                    // returns.
                    if (r.isSuccess()) {
                        PopWebServiceClient.resetSession();
                        SessionState2.getInstance().clearAttributes();

                        if (callback != null) {
                            callback.onLogoutResult(true);
                        }
                        SessionTimer2.stopTimer();
                    } else {
                        if (callback != null) {
                            callback.onLogoutResult(false);
                        }
                    }
                }
            };
            refreshThread.start();
        }
        catch (CacheException5 t)
        {

        }
    }

    /**
     * Refreshes the session on a background thread and reports the result
     * to the callback.
     *
     * @param context
     * @param callback SessionCallback to handle success/failure
     */
    public static void refreshSession(final Context context, final SessionCallback callback) {
        try
        {
            // Works like logoutSession, with a different session attribute and path, and the
            // result is reported through onRefreshResult.
            Thread refreshThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    PopWebServiceClient webServiceClient = new PopWebServiceClient(SessionState2.getInstance().getAttribute(XorStrings.getChars(-13, "")) + XorStrings.getChars(273, ""));
                    Result r = webServiceClient.callService(context, PopWebServiceClient.RequestMethod.POST);
                    if (r.isSuccess()) {
                        // The flag is cleared before the callback, so a timeout check made from
                        // inside the callback can start a new refresh.
                        BankingUtils.setRefreshing(false);
                        if (callback != null) {
                            callback.onRefreshResult(true);
                        }
                        // The new session start time is recorded only on success, and only after
                        // the callback has returned.
                        SessionTimer2.logStartTime();
                    } else {

                        BankingUtils.setRefreshing(false);
                        if (callback != null) {
                            callback.onRefreshResult(false);
                        }
                    }
                }
            };
            refreshThread.start();
        }
        catch (CacheException5 t)
        {

        }


    }

    /**
     * Setting an empty array removes every filter, including any length cap applied by
     * setMaxLength or the currency filters.
     */
    public static void clearInputFilters(EditText amount_edit_text) {
        try
        {
            InputFilter[] noFilters = new InputFilter[0];
            amount_edit_text.setFilters(noFilters);
        }
        catch (CacheException5 t)
        {

        }
    }

    /**
     * Replaces all existing filters with the length cap alone, so any currency digit filter on the
     * field is dropped.
     */
    public static void setMaxLength(EditText amount_edit_text, int length) {
        try
        {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(length);
            amount_edit_text.setFilters(FilterArray);
        }
        catch (CacheException5 t)
        {

        }
    }

    /**
     * Sorts the list in place by first name, a space and last name, ignoring case.
     * Collections.sort is stable, so contacts whose full names compare equal keep their original
     * order. A null name part is appended as the text null.
     */
    public static void sortContactsByName(List<Contact> contacts) {
        //Sort contacts by name.
        try
        {
            Collections.sort(contacts, new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    try {
                        // A CacheException5 during comparison makes the two contacts compare as
                        // equal.
                        return compareContacts((Contact) o1, (Contact) o2);
                    } catch (CacheException5 t) {
                        return 0;
                    }
                }

                public int compareContacts(Contact firstContact, Contact secondContact) {

                    if (new StringBuilder().append(firstContact.getFirstName()).append(" ").append(firstContact.getLastName()).toString().compareToIgnoreCase(new StringBuilder().append(secondContact.getFirstName()).append(" ").append(secondContact.getLastName()).toString()) < 0) {
                        return -1;
                    } else if (new StringBuilder().append(firstContact.getFirstName()).append(" ").append(firstContact.getLastName()).toString().compareToIgnoreCase(new StringBuilder().append(secondContact.getFirstName()).append(" ").append(secondContact.getLastName()).toString()) > 0) {
                        return 1;
                    }

                    return 0;

                }
            });
        }
        catch (CacheException5 t)
        {

        }

    }

    /**
     * Returns true only if some risk status has the single configured event type together with the
     * fraud status compared in the condition. A missing response or empty list is logged and
     * yields false.
     */
    public static boolean hasApprovedRiskStatus(PopSsoData popData) {

        boolean fraudStatus = false;

        if (popData != null && popData.getGetRiskStatusWSRs() != null && !isEmptyList(popData.getGetRiskStatusWSRs().getRiskStatus())) {
            for (Object o : popData.getGetRiskStatusWSRs().getRiskStatus()) {
                RiskStatus status = (RiskStatus) o;

                String ESF = XorStrings.getChars(64, "");
                if (ESF.equals(status.getEventType()) && "".equals(status.getFraudStatus())) {
                    fraudStatus = true;
                    break;
                }

            }
        } else {
            DebugLog2.logError(XorStrings.getChars(6, ""), R$1.toString("", -44));
        }
        return fraudStatus;
    }

    /**
     * String.matches requires the whole string to match. The blank test trims, but the regular
     * expression is applied to the untrimmed text.
     */
    public static boolean matchesConfiguredPattern(String stringToCheck) {
        String PFE = R$1.toString("", 26);

        return stringToCheck != null && !stringToCheck.trim().equals("") && stringToCheck.matches(PFE);
    }

    /**
     * Reads a TTL value and an expiry threshold from string resources, and starts a refresh when
     * either test passes and none is running. For example, with a threshold of 300, a TTL of 180
     * and a session timestamp of 250, 250 < 300 and 300 > 180 trigger a refresh. A resource that
     * is not numeric throws NumberFormatException.
     */
    public static void checkSessionTimeout(Context ctx, SessionCallback callback) {
        String TTL = ctx.getString(com.pridalia.fsvframework.R.string.three_minutes_seconds);
        long mTtl = Long.parseLong(TTL);

        long now = SessionState2.getInstance().getTimestamp();
        Resources resources = ctx.getResources();

        boolean belowThreshold = now < Integer.parseInt(resources.getString(com.pridalia.fsvframework.R.string.fsvSessionTTLExpiryThreshold))
                && Integer.parseInt(ctx.getResources().getString(com.pridalia.fsvframework.R.string.fsvSessionTTLExpiryThreshold)) > mTtl;

        if (belowThreshold || SessionState2.getInstance().getTimestamp() < mTtl) {

            // The flag keeps repeated checks from starting overlapping refresh threads.
            if (!refreshing) {

                refreshSession(ctx, callback);
                refreshing = true;
            }
        }
    }

    /**
     * The text is trimmed and must match the configured amount pattern in full. Blank or null
     * input is invalid.
     */
    public static boolean isValidAmount(String amount) {
        boolean valid = false;

        if (!isBlank(amount)) {
            amount = amount.trim();
            String pattern = R$1.toString("", 3);
            valid = amount.matches(pattern);
        }

        return valid;
    }

    /**
     * After stripping separators and spaces, the text has to parse as a long. Decimals such as
     * 12.5, and values beyond the long range, return false. A null str throws, because only
     * NumberFormatException is caught.
     */
    public static boolean isParsableNumber(String str) {
        try {
            String reducedVal = str.replace("", "");
            reducedVal = reducedVal.replace(" ", "");
            reducedVal = reducedVal.replace("", "");
            reducedVal = reducedVal.replace("", "");
            Long.parseLong(reducedVal);

            return true;
        } catch (NumberFormatException nfe) {

        }
        return false;
    }

    /**
     * Matches elements in string against defined pattern.
     *
     * @param str
     * @return
     */
    public static boolean matchesDigitPattern(String str) {
        // Blank input gives false. Otherwise the trimmed text must match the configured pattern in
        // full.
        try {
            if (!isBlank(str)) {
                str = str.trim();
                String pattern = R$1.toString("", 4);
                return str.matches(pattern);
            } else
                return false;
        } catch (CacheException5 t) {
            return false;
        }
    }

    /**
     * Only a string identical to today's date in formatter's pattern is moved forward, by adding
     * exactly 86,400,000 milliseconds. Any other string, including a differently padded form of
     * today, comes back unchanged.
     */
    public static String getNextDayIfToday(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(XorStrings.getChars(115, ""));
        try {
            String currentDate = formatter.format(new Date());
            // if current date equals the edit text date
            if (currentDate.equals(date)) {
                Date dateSelected = formatter.parse(date);
                // one day later, in milliseconds
                Date pDate = new Date(dateSelected.getTime() + 86400000L);
                return formatter.format(pDate);
            }
        } catch (ParseException e) {
            DebugLog2.logError(R$1.toString("", 4), R$1.toString("", 53) + e.getMessage());
        }
        return date;
    }

    /**
     * Converts between two configured patterns; an unparsable date gives an empty string.
     */
    public static String reformatDateToDisplay(String date){
        String formattedDate = "";
        DateFormat from = new SimpleDateFormat(XorStrings.getChars(110, ""));
        try{
            Date d = from.parse(date);
            DateFormat to = new SimpleDateFormat(XorStrings.getChars(6, ""));
            formattedDate = to.format(d);
        }catch(ParseException e){
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Produces the form that isNonBusinessDay compares with the bank holiday entries. An
     * unparsable date gives an empty string, which matches no holiday.
     */
    public static String reformatDateToApi(String date){
        String formattedDate = "";
        DateFormat from = new SimpleDateFormat(R$1.toString("", -25));
        try{
            Date d = from.parse(date);
            DateFormat to = new SimpleDateFormat(XorStrings.getChars(377, ""));
            formattedDate = to.format(d);
        }catch(ParseException e){
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * This method will parse a US date into a {@link java.util.Date}.
     *
     * @param date to be parsed.
     * @return {@link java.util.Date} parsed date.
     */
    public static Date parseUsDate(String date) {
        // Parses with the US locale whatever the device locale is. Any exception, including one
        // caused by a null date, gives null.
        DateFormat from = new SimpleDateFormat(R$1.toString("", 4), Locale.US);
        try{
            return from.parse(date);
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike reformatLongDate, a parse failure logs a warning and returns an empty string.
     * getShiftedDate then fails to parse that string and returns null.
     */
    public static String reformatDateMedium(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(XorStrings.getChars(5, ""));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 1519));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logWarning(XorStrings.getChars(65, ""), XorStrings.getChars(92, "") + e.getMessage());
            return "";
        }
        frmt = sdfOutput.format(d);

        return frmt;
    }

    /**
     * Any exception during parsing or formatting gives an empty string.
     */
    public static String reformatDateSlash(String originalDate) {
        SimpleDateFormat sdfInput = new SimpleDateFormat(XorStrings.getChars(4, ""));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", 197));
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdfInput.parse(originalDate));
            return sdfOutput.format(cal.getTime());
        }catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true only when accountText exactly equals the current date formatted with the
     * configured pattern.
     */
    public static boolean matchesAccountPattern(String accountText) {
        SimpleDateFormat formatter = new SimpleDateFormat(R$1.toString("", 116));

        try {
            String date = formatter.format(new Date());

            if (date.equals(accountText))
                return true;
        } catch (Exception e) {
            DebugLog2.logWarning(R$1.toString("", 17), XorStrings.getChars(-38, "") + e.getMessage());

            return false;
        }

        return false;
    }

    /**
     * Every match of a configured regular expression is replaced with a configured string. Blank
     * input and an invalid expression both give an empty string, and the latter is logged.
     */
    public static String stripSpecialChars(String inputString) {
        try {
            if (!isBlank(inputString)) {
                inputString = inputString.replaceAll(XorStrings.getChars(193, ""), R$1.toString("", 118));
                return inputString;
            }
        } catch (Exception e) {
            DebugLog2.logWarning(R$1.toString("", 117), R$1.toString("", 51) + e.getMessage());
        }
        return "";
    }

    /**
     * Blank, non-numeric, decimal and out-of-range input all give 0. Integer.parseInt does not
     * trim, so text with surrounding spaces, such as " 42", also gives 0.
     */
    public static int parseIntSafe(String str) {
        if (isBlank(str))
            return 0;

        int returnValue;
        try {
            returnValue = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            returnValue = 0;
        }

        return returnValue;
    }

    /**
     * Separators and spaces are removed before parsing, and any parse failure gives 0. Callers
     * therefore cannot tell bad input from a real zero.
     */
    public static double parseDoubleSafe(String str) {
        if (isBlank(str))
            return 0;

        str = str.replace("", "");
        str = str.replace(XorStrings.getChars(5, ""), "");
        str = str.replace(" ", "");
        str = str.replace("", "");

        double returnValue;
        try {
            returnValue = Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            returnValue = 0;
        }

        return returnValue;
    }

    /**
     * Formats a decimal amount string to locale specific amount string.
     *
     * @param value
     * @return
     */
    public static String formatDecimal(String value) {

        // Returns one configured fallback for blank input and another for text that is not a
        // number once separators are removed. Otherwise it returns the number in the configured
        // pattern.
        if (!isBlank(value)) {
            value = value.replace("", "");
            value = value.replace(R$1.toString("", 1665), "");
            value = value.replace(" ", "");
            value = value.replace("", "");
            try {
                DecimalFormat formatter = new DecimalFormat(R$1.toString("", -25));
                return formatter.format(Double.parseDouble(value));
            } catch (NumberFormatException nfe) {

            }
            return XorStrings.getChars(3, "");
        }

        return XorStrings.getChars(183, "");

    }

    /**
     * Removes separators and all spaces, then trims. A null amount throws from the first replace.
     */
    public static String normalizeAmount(String amount) {
        try
        {
            String result = amount.replace("", "");
            result = result.replace("", "");
            result = result.replace("", "");
            result = result.replace(" ", "").trim();

            return result;
        }
        catch (CacheException5 t)
        {
            return null;

        }

    }

    /**
     * Parses an amount string, returning 0 if it is not a number.
     *
     * @return
     */
    public static double parseAmount(String amount) {
        // When stripping leaves nothing, the configured currency string is parsed instead.
        // Whatever remains goes through AmountFormatter.stripSeparators, and text that is still
        // not numeric gives 0.
        String currency = R$1.toString("", 12);

        String result = amount.replace("", "");
        result = result.replace(XorStrings.getChars(2773, ""), "");
        result = result.replace(" ", "");
        result = result.replace("", "");
        result = result.replace("", "");
        result = result.replace("", "");
        if(result != null && result.length() > 0){
            if(result.contains("")){
                result = result.substring(result.indexOf("") + 1, result.length());
            }
        } else {
            result = currency;
        }
        try {
            double returnValue = Double.parseDouble(AmountFormatter.stripSeparators(result));
            return returnValue;
        } catch (NumberFormatException nfe) {
            return 0;
        }

    }


    /**
     * The pattern is compiled on each call and must match the whole text. A CacheException5 gives
     * false.
     */
    public static boolean matchesAccountPatternRegex(String accountText) {
        try
        {
            Pattern p = Pattern.compile(XorStrings.getChars(1425, ""));
            return p.matcher(accountText).matches();
        }
        catch (CacheException5 t)
        {

        }

        return false;
    }

    /**
     * Logs the value together with the results of the three checks. It normalizes the value only
     * when it is non-blank and at least one check passes; otherwise, including null, the value
     * comes back untouched.
     */
    public static String sanitizeInput(String value) {
        String PAS = R$1.toString("", 38);
        DebugLog2.logWarning(PAS, new StringBuilder()
                .append(R$1.toString("", 1815))
                .append(value)
                .append(R$1.toString("", 151))
                .append(BankingUtils.isValidAmount(value))
                .append(XorStrings.getChars(3, ""))
                .append(BankingUtils.isParsableNumber(value))
                .append(XorStrings.getChars(112, ""))
                .append(BankingUtils.matchesDigitPattern(value)).toString());

        // Pattern matches and spaces are removed only under the inner condition. The value is then
        // always trimmed, and the first match of a configured pattern is replaced by a configured
        // text.
        if (!BankingUtils.isBlank(value) && (BankingUtils.isValidAmount(value) || BankingUtils.isParsableNumber(value) || BankingUtils.matchesDigitPattern(value))) {

            if (!value.contains("")) {
                value = value.replaceAll(XorStrings.getChars(4, ""), "");
                value = value.replace(" ", "");
            }
            value = value.trim();
            String CV = R$1.toString("", 149);
            value = value.replaceFirst(CV, XorStrings.getChars(31, ""));
        }

        return value;
    }

    /**
     * Rebuilds the string from its pieces, replacing each recognised piece
     * with its substitute and skipping pieces that are not recognised.
     *
     * @param originalString
     * @return the rebuilt string
     */
    public static String transliterateText(String originalString) {
        // Splits the text into pieces and tests each non-blank piece against the chain of known
        // pieces in order, so only the first matching branch applies. Each match appends its
        // substitute, and unmatched pieces are skipped. Blank input gives an empty string.
        String TAG = R$1.toString("", 1813);
        DebugLog2.logVerbose(TAG, R$1.toString("", 139) + originalString);
        String expectedString = "";
        if (!isBlank(originalString)) {
            String[] words = originalString.split("");
            if (!isEmptyArray(words)) {
                for (String word : words) {

                    if (!isBlank(word)) {
                        String replacement;
                        if (R$1.toString("", 25).equals(word)) {
                            replacement = XorStrings.getChars(39, "");
                        } else if (R$1.toString("", 5).equals(word)) {
                            replacement = R$1.toString("", 8);
                        } else if (XorStrings.getChars(-16, "").equals(word)) {
                            replacement = XorStrings.getChars(2379, "");
                        } else if (XorStrings.getChars(-17, "").equals(word)) {
                            replacement = XorStrings.getChars(341, "");
                        } else if (R$1.toString("", -23).equals(word)) {
                            replacement = R$1.toString("", 94);
                        } else if (R$1.toString("", 59).equals(word)) {
                            replacement = XorStrings.getChars(2565, "");
                        } else if (R$1.toString("", 3).equals(word)) {
                            replacement = R$1.toString("", 139);
                        } else if (XorStrings.getChars(145, "").equals(word)) {
                            replacement = XorStrings.getChars(3, "");
                        } else if (R$1.toString("", 1323).equals(word)) {
                            replacement = XorStrings.getChars(35, "");
                        } else if (XorStrings.getChars(60, "").equals(word)) {
                            replacement = XorStrings.getChars(74, "");
                        } else if (R$1.toString("", 2205).equals(word)) {
                            replacement = R$1.toString("", -30);
                        } else if (XorStrings.getChars(126, "").equals(word)) {
                            replacement = R$1.toString("", 37);
                        } else if (XorStrings.getChars(3, "").equals(word)) {
                            replacement = R$1.toString("", 22);
                        } else if (XorStrings.getChars(3, "").equals(word)) {
                            replacement = R$1.toString("", 81);
                        } else if (XorStrings.getChars(4, "").equals(word)) {
                            replacement = XorStrings.getChars(79, "");
                        } else if (XorStrings.getChars(493, "").equals(word)) {
                            replacement = XorStrings.getChars(2009, "");
                        } else if (R$1.toString("", 1023).equals(word)) {
                            replacement = XorStrings.getChars(3, "");
                        } else if (XorStrings.getChars(6, "").equals(word)) {
                            replacement = XorStrings.getChars(-2, "");
                        } else if (XorStrings.getChars(45, "").equals(word)) {
                            replacement = XorStrings.getChars(1107, "");
                        } else if (R$1.toString("", -17).equals(word)) {
                            replacement = XorStrings.getChars(-13, "");
                        } else if (R$1.toString("", 1645).equals(word)) {
                            replacement = XorStrings.getChars(51, "");
                        } else if (XorStrings.getChars(105, "").equals(word)) {
                            replacement = XorStrings.getChars(5, "");
                        } else if (R$1.toString("", 60).equals(word)) {
                            replacement = XorStrings.getChars(60, "");
                        } else if (XorStrings.getChars(4, "").equals(word)) {
                            replacement = R$1.toString("", 69);
                        } else if (XorStrings.getChars(143, "").equals(word)) {
                            replacement = R$1.toString("", 627);
                        } else if (word.contains(XorStrings.getChars(-109, ""))) {
                            expectedString = XorStrings.getChars(-102, "");
                            continue;
                        } else if (word.contains("") || word.contains(XorStrings.getChars(765, ""))) {
                            expectedString = R$1.toString("", 1421);
                            continue;
                        } else {
                            continue;
                        }

                        expectedString = new StringBuilder().append(expectedString).append(replacement).toString();
                    }
                }
            }
        }
        return expectedString;
    }

    /**
     * Upper-cases the first character and lower-cases the rest, so hELLO becomes Hello. An empty
     * string is returned as is, and null throws.
     */
    public static String capitalizeWord(String capWord) {
        if (capWord.length() == 0) return capWord;

        String temp = capWord.substring(0, 1);

        temp = temp.toUpperCase();

        temp = temp + capWord.substring(1).toLowerCase();

        return temp;
    }

    /**
     * Removes regular-expression matches and then spaces. Blank input, including null, is returned
     * exactly as given, so a string of only spaces keeps its spaces.
     */
    public static String removeWhitespace(String b) {
        if (!isBlank(b)) {
            return (b.replaceAll(XorStrings.getChars(138, ""), "")).replace(" ", "");
        } else {

            return b;
        }
    }


    /**
     * Uses json-simple to parse the entire text. Catching Error as well as Exception turns
     * failures such as deep-nesting stack overflows into false. Blank input is rejected without
     * parsing.
     */
    public static boolean isValidJson(String value) {
        if (isBlank(value))
            return false;
        try {
            JSONParser parser = new JSONParser();
            BufferedReader reader = new BufferedReader(new StringReader(value));
            parser.parse(reader);
            return true;
        } catch (Exception | Error e) {

        }
        return false;
    }

    /**
     * Boolean.parseBoolean accepts only true in any letter case, so values such as yes or 1 give
     * false. Blank input gives false.
     */
    public static boolean parseBooleanSafe(String text) {
        if (isBlank(text)) {
            return false;
        }

        try {
            return Boolean.parseBoolean(text);
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Same parse-then-format shape as reformatLongDate, with its own pattern pair. A parse failure
     * is logged, and formatting proceeds with d still null.
     */
    public static String reformatDateCompact(String originalDate) {

        Date d = null;
        String frmt = "";

        SimpleDateFormat sdfInput = new SimpleDateFormat(R$1.toString("", 4));
        SimpleDateFormat sdfOutput = new SimpleDateFormat(R$1.toString("", -62));
        try {
            d = sdfInput.parse(originalDate);
        } catch (ParseException e) {
            DebugLog2.logError(R$1.toString("", 1833), XorStrings.getChars(2145, "") + e.getMessage());
        }
        frmt = sdfOutput.format(d);

        return frmt;

    }
}
