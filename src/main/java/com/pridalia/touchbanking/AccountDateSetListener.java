/*
 * Handles the date chosen in a DatePickerDialog for one AccountDatePickerFragment. It stores the
 * picked year, month and day on the fragment, rewrites the fragment's date text view and removes
 * whichever of the fragment's managed dialogs was open. When the picked date differs from the
 * initial one, it also recomputes the fragment's date value from the calendar, a validation code
 * and SSO data, then calls submitTransfer. All state lives on the fragment given to the
 * constructor and is reached through AccountDatePickerFragment's static accessors and public
 * fields. The date text view is the hub: it is written first, then reparsed, and later steps read
 * their input from its text.
 */
package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.support.v4.app.FragmentActivity;
import android.view.accessibility.AccessibilityEvent;
import android.widget.DatePicker;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.TnSsoData;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One listener serves one fragment, which is held in a final field; every step of onDateSet reads
 * or writes that fragment's state.
 */
public class AccountDateSetListener implements DatePickerDialog.OnDateSetListener
{

    public final AccountDatePickerFragment fragment;

    // Stores the picked date, shows it in the date field and revalidates it.
    @Override
    public void onDateSet(DatePicker datepicker, int year, int month, int dayOfMonth)
    {
        // flag is only ever assigned "0", so every Integer.parseInt(flag) != 0 test below is
        // false. step is set to 0 after each nonzero check and raised above 0 in the next else
        // branch, so each step != 0 test is true. Together these make every pair of branches run
        // its working side, and the method executes as one straight sequence.
        String flag = "0";
        String tag;
        int step;
        if (Integer.parseInt("0") != 0)
        {
            tag = "";
            step = 10;
        }
        else
        {
            // The tag here and the message built below come from R$1.toString and are only passed
            // to DebugLog.logObject, before the fragment is touched.
            tag = R$1.toString("", 2655);
            flag = "0";
            step = 6;
        }
        boolean enabled = true;
        int keyFactor;
        int keyBase;
        String message;
        if (step != 0)
        {
            keyFactor = 3;
            keyBase = 19;
            flag = "0";
            message = "";
            step = 0;
        }
        else
        {
            step += 9;
            keyFactor = 1;
            keyBase = 0;
            message = null;
        }
        int check = Integer.parseInt(flag);
        int codeLogStep = 11;
        if (check != 0)
        {
            step += 11;
        }
        else
        {
            message = R$1.toString(message, keyBase * keyFactor);
            step += 13;
            flag = "0";
        }
        AccountDatePickerFragment target;
        if (step != 0)
        {
            DebugLog.logObject(tag, message);
            target = fragment;
            flag = "0";
            step = 0;
        }
        else
        {
            step += 10;
            target = null;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 8;
        }
        else
        {
            // Year, month and day are stored on the fragment first. The Date and the display text
            // built further down read them back through getYear, getMonth and getDay rather than
            // using the parameters.
            AccountDatePickerFragment.setYear(target, year);
            step += 14;
            flag = "0";
        }
        int resetStep = 12;
        int monthValue;
        if (step != 0)
        {
            target = fragment;
            flag = "0";
            // DatePickerDialog reports month counting from 0 (January is 0). It is stored
            // unchanged here, and the display adds 1 later.
            monthValue = month;
            step = 0;
        }
        else
        {
            step += 12;
            monthValue = 1;
            target = null;
        }
        AccountDateSetListener listener;
        if (Integer.parseInt(flag) != 0)
        {
            step += 7;
            listener = null;
        }
        else
        {
            AccountDatePickerFragment.setMonth(target, monthValue);
            step += 15;
            flag = "0";
            listener = this;
        }
        if (step != 0)
        {
            // listener was set to this just above, so listener.fragment is the same fragment the
            // year and month went to.
            AccountDatePickerFragment.setDay(listener.fragment, dayOfMonth);
            flag = "0";
            step = 0;
        }
        else
        {
            step += 15;
        }
        check = Integer.parseInt(flag);
        int stateLogStep = 4;
        if (check != 0)
        {
            step += 12;
            target = null;
        }
        else
        {
            target = fragment;
            step += 4;
            flag = "0";
        }
        Calendar calendar;
        if (step != 0)
        {
            calendar = target.calendar;
            flag = "0";
            step = 0;
        }
        else
        {
            step += 14;
            year = 1;
            month = 1;
            calendar = null;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 14;
            listener = null;
        }
        else
        {
            // Calendar.set takes the same 0-based month as the DatePicker, so the fragment's
            // calendar now holds the picked day. It is read again inside checkDate when the date
            // value is set from the calendar.
            calendar.set(year, month, dayOfMonth);
            step += 13;
            flag = "0";
            listener = this;
        }
        SimpleDateFormat format;
        if (step != 0)
        {
            target = listener.fragment;
            // fragment.dateFormat is replaced on every pick with a new SimpleDateFormat whose
            // pattern comes from R$1.toString. The formatted text below always uses this fresh
            // instance.
            format = new SimpleDateFormat(R$1.toString("", 4));
            flag = "0";
            step = 0;
        }
        else
        {
            step += 7;
            format = null;
            target = null;
        }
        Date date;
        if (Integer.parseInt(flag) != 0)
        {
            step += 7;
            date = null;
        }
        else
        {
            target.dateFormat = format;
            date = new Date(AccountDatePickerFragment.getYear(fragment), AccountDatePickerFragment.getMonth(fragment), AccountDatePickerFragment.getDay(fragment) - 1);
            step += 9;
            flag = "0";
        }
        if (step != 0)
        {
            target = fragment;
            flag = "0";
            step = 0;
        }
        else
        {
            step += 8;
            target = null;
            date = null;
        }
        String formatted;
        if (Integer.parseInt(flag) != 0)
        {
            step += 9;
            formatted = null;
        }
        else
        {
            formatted = target.dateFormat.format(date);
            step += 8;
            flag = "0";
        }
        StringBuilder builder;
        if (step != 0)
        {
            // The assembled text is only an intermediate value: it is written to the view, then
            // reparsed and replaced by displayFormat text when parsing succeeds.
            builder = new StringBuilder();
            flag = "0";
            step = 0;
        }
        else
        {
            step += 11;
            builder = null;
            formatted = null;
        }
        String separator;
        if (Integer.parseInt(flag) != 0)
        {
            step += 9;
            separator = null;
        }
        else
        {
            builder.append(formatted);
            separator = " ";
            step += 14;
            flag = "0";
        }
        if (step != 0)
        {
            builder.append(separator);
            target = fragment;
            flag = "0";
            step = 0;
        }
        else
        {
            step += 8;
            target = null;
        }
        int part;
        if (Integer.parseInt(flag) != 0)
        {
            step += 14;
            part = 1;
        }
        else
        {
            // The stored month counts from 0, so 1 is added to show it as a calendar month number;
            // a June pick stored as 5 is shown as 6.
            part = AccountDatePickerFragment.getMonth(target) + 1;
            step += 2;
            flag = "0";
        }
        if (step != 0)
        {
            builder.append(part);
            builder.append("");
            flag = "0";
            step = 0;
        }
        else
        {
            step += 11;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 4;
            part = 1;
        }
        else
        {
            part = AccountDatePickerFragment.getDay(fragment);
            step += 6;
            flag = "0";
        }
        if (step != 0)
        {
            builder.append(part);
            builder.append("");
            flag = "0";
            step = 0;
        }
        else
        {
            step += 13;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 7;
            part = 1;
        }
        else
        {
            part = AccountDatePickerFragment.getYear(fragment);
            step += 15;
            flag = "0";
        }
        if (step != 0)
        {
            builder.append(part);
            builder.append(" ");
            flag = "0";
            step = 0;
        }
        else
        {
            step += 9;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 15;
            builder = null;
            target = null;
        }
        else
        {
            target = fragment;
            step += 7;
        }
        if (step != 0)
        {
            // The view is written before the reparse below, which reads its text back from the
            // view rather than from builder.
            AccountDatePickerFragment.getDateTextView(target).setText(builder);
        }
        // displayFormat's pattern comes from R$1.toString. On success, the view's text and the
        // selected date both end up in this format.
        SimpleDateFormat displayFormat = new SimpleDateFormat(R$1.toString("", 56));
        try
        {
            // new Date(String) uses the legacy Date.parse rules and throws
            // IllegalArgumentException on text it can't read. The catch swallows that, so the view
            // keeps the assembled text and setSelectedDate is not called for this pick.
            Date parsedDate = new Date(AccountDatePickerFragment.getDateTextView(fragment).getText().toString());
            if (Integer.parseInt("0") != 0)
            {
                flag = "0";
                step = 5;
                target = null;
                parsedDate = null;
            }
            else
            {
                target = fragment;
                flag = "0";
                step = 9;
            }
            PridaliaCustomTextview textview;
            String text;
            if (step != 0)
            {
                textview = AccountDatePickerFragment.getDateTextView(target);
                text = displayFormat.format(parsedDate);
                flag = "0";
            }
            else
            {
                textview = null;
                text = null;
            }
            if (Integer.parseInt(flag) != 0)
            {
                target = null;
            }
            else
            {
                textview.setText(text);
                target = fragment;
            }
            // The selected date is taken from the view after reformatting. It is later compared
            // with the initial date and with the resolved value.
            AccountDatePickerFragment.setSelectedDate(target, AccountDatePickerFragment.getDateTextView(target).getText().toString());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        target = fragment;
        if (Integer.parseInt("0") == 0)
        {
            target.setFocusedView(AccountDatePickerFragment.getDateTextView(target));
        }
        // Only one managed dialog is removed, and the dialog id passed to removeDialog depends on
        // which flag is set. The primary flag is checked first, so if both flags are set only the
        // primary one is removed and its flag cleared, while the secondary flag stays set. With
        // neither flag set, the dialog with id 997 is removed and no flag changes.
        if (AccountDatePickerFragment.isPrimaryDialogShown(fragment))
        {
            target = fragment;
            if (Integer.parseInt("0") == 0)
            {
                target.getActivity().removeDialog(999);
            }
            AccountDatePickerFragment.setPrimaryDialogShown(fragment, false);
        }
        else if (AccountDatePickerFragment.isSecondaryDialogShown(fragment))
        {
            target = fragment;
            if (Integer.parseInt("0") == 0)
            {
                target.getActivity().removeDialog(998);
            }
            AccountDatePickerFragment.setSecondaryDialogShown(fragment, false);
        }
        else
        {
            fragment.getActivity().removeDialog(997);
        }
        flag = "0";
        String logTag;
        if (Integer.parseInt("0") != 0)
        {
            logTag = "";
            step = 11;
        }
        else
        {
            // The selected and initial dates are each logged after a prefix from R$1.toString.
            // These logs only read fragment state.
            logTag = R$1.toString("", -33);
            flag = "0";
            step = 8;
        }
        StringBuilder logBuilder;
        if (step != 0)
        {
            logBuilder = new StringBuilder();
            flag = "0";
            step = 0;
        }
        else
        {
            step += 12;
            logBuilder = null;
        }
        String key;
        int keyLeft;
        int keyRight;
        if (Integer.parseInt(flag) != 0)
        {
            step += 5;
            key = null;
            keyLeft = 0;
            keyRight = 0;
        }
        else
        {
            key = "";
            keyLeft = 69;
            keyRight = -16;
            step += 15;
            flag = "0";
        }
        if (step != 0)
        {
            logBuilder.append(R$1.toString(key, keyLeft + keyRight));
            flag = "0";
            step = 0;
        }
        else
        {
            step += 12;
        }
        String value;
        if (Integer.parseInt(flag) != 0)
        {
            step += 14;
            value = null;
        }
        else
        {
            // This is the value set in the try block when the reparse succeeded; otherwise it is
            // whatever the fragment already held.
            value = AccountDatePickerFragment.getSelectedDate(fragment);
            step += 7;
            flag = "0";
        }
        if (step != 0)
        {
            DebugLog.logString(logTag, logBuilder.append(value).toString());
            flag = "0";
            step = 0;
        }
        else
        {
            step += 9;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 5;
            keyLeft = 256;
            keyRight = 0;
            logTag = null;
        }
        else
        {
            logTag = "";
            keyLeft = 348;
            keyRight = 110;
            step += 7;
            flag = "0";
        }
        if (step != 0)
        {
            logTag = R$1.toString(logTag, keyLeft / keyRight);
            logBuilder = new StringBuilder();
            flag = "0";
            step = 0;
        }
        else
        {
            step += 8;
            logBuilder = null;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 14;
            keyRight = 256;
            key = null;
            keyLeft = 256;
        }
        else
        {
            key = "";
            keyLeft = 1200;
            keyRight = 179;
            step += 7;
            flag = "0";
        }
        if (step != 0)
        {
            logBuilder.append(R$1.toString(key, keyLeft / keyRight));
            flag = "0";
            step = 0;
        }
        else
        {
            step += 7;
        }
        if (Integer.parseInt(flag) != 0)
        {
            step += 4;
            value = null;
        }
        else
        {
            value = AccountDatePickerFragment.getInitialDate(fragment);
            step += 6;
            flag = "0";
        }
        if (step != 0)
        {
            DebugLog.logString(logTag, logBuilder.append(value).toString());
            flag = "0";
        }
        checkDate:
        {
            // The block runs only when the selected date differs from the initial date, ignoring
            // case, and the companion field has non-blank text. Otherwise the date value, the
            // resolved value and submitTransfer are left alone, and only the focus and
            // accessibility steps after the block run. getSelectedDate is dereferenced here, so a
            // null selected date throws NullPointerException.
            if (!(Integer.parseInt(flag) != 0 ? null : AccountDatePickerFragment.getSelectedDate(fragment)).equalsIgnoreCase(AccountDatePickerFragment.getInitialDate(fragment))
                    && !ValidationUtils.isBlank(AccountDatePickerFragment.getCompanionField(fragment).getText().toString()) && !ValidationUtils.isBlank(AccountDatePickerFragment.getCompanionField(fragment).getText().toString()))
            {
                target = fragment;
                TnSsoData data;
                int ssoKey;
                String ssoName;
                if (Integer.parseInt("0") != 0)
                {
                    flag = "0";
                    step = 10;
                    ssoKey = 0;
                    ssoName = null;
                    data = null;
                }
                else
                {
                    // ssoValue is read from the fragment's TnSsoData under a key from
                    // R$1.toString. It is dereferenced by equalsIgnoreCase below, so
                    // getCePropertyValue must not return null here.
                    data = AccountDatePickerFragment.getSsoData(target);
                    ssoKey = 98;
                    flag = "0";
                    ssoName = "";
                    step = 8;
                }
                if (step != 0)
                {
                    ssoKey += 62;
                    ssoName = R$1.toString(ssoName, ssoKey);
                    flag = "0";
                }
                String ssoValue;
                if (Integer.parseInt(flag) != 0)
                {
                    keyLeft = 256;
                    keyRight = 256;
                    ssoValue = null;
                }
                else
                {
                    ssoValue = BankingUtils.getCePropertyValue(data, ssoName);
                    keyLeft = 962;
                    keyRight = 169;
                }
                // When that property differs from the XorStrings value and the date text matches
                // the SSO data, break checkDate skips the date value, the code adjustment, the
                // resolution and submitTransfer. When the property equals that value, the match is
                // not tested and the full path runs.
                if (!ssoValue.equalsIgnoreCase(XorStrings.getChars(keyLeft / keyRight, "")))
                {
                    target = fragment;
                    if (ValidationUtils.matchesSsoData(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment.getDateTextView(target).getText().toString(), AccountDatePickerFragment.getSsoData(fragment)))
                    {
                        break checkDate;
                    }
                }
                target = fragment;
                SimpleDateFormat valueFormat;
                if (Integer.parseInt("0") != 0)
                {
                    flag = "0";
                    step = 14;
                    valueFormat = null;
                }
                else
                {
                    // The date value is first set from the fragment's calendar, which was set to
                    // the picked day above, using a pattern from XorStrings. The code adjustment
                    // and the resolved value below may overwrite it, and the last write wins.
                    valueFormat = new SimpleDateFormat(XorStrings.getChars(1617, ""));
                    flag = "0";
                    step = 5;
                }
                Calendar selectedCalendar;
                if (step != 0)
                {
                    selectedCalendar = fragment.calendar;
                    flag = "0";
                    step = 0;
                }
                else
                {
                    step += 13;
                    selectedCalendar = null;
                }
                if (Integer.parseInt(flag) != 0)
                {
                    step += 6;
                }
                else
                {
                    AccountDatePickerFragment.setDateValue(target, valueFormat.format(selectedCalendar.getTime()));
                    step += 14;
                    flag = "0";
                }
                if (step != 0)
                {
                    target = fragment;
                    flag = "0";
                    step = 0;
                }
                else
                {
                    step += 10;
                    target = null;
                }
                List primaryList;
                if (Integer.parseInt(flag) != 0)
                {
                    step += 8;
                    primaryList = null;
                }
                else
                {
                    // primaryList and secondaryList wrap the fragment's monthDaysEarly and
                    // monthDaysLate arrays. A validation code is acted on only when it appears in
                    // one of them.
                    primaryList = Arrays.asList(target.monthDaysEarly);
                    step += 6;
                    flag = "0";
                }
                Integer[] secondaryTypes;
                if (step != 0)
                {
                    secondaryTypes = fragment.monthDaysLate;
                    flag = "0";
                    step = 0;
                }
                else
                {
                    step += 7;
                    secondaryTypes = null;
                }
                List secondaryList;
                if (Integer.parseInt(flag) != 0)
                {
                    step += 5;
                    secondaryList = null;
                }
                else
                {
                    secondaryList = Arrays.asList(secondaryTypes);
                    step += 4;
                    flag = "0";
                }
                if (step != 0)
                {
                    flag = "0";
                    step = 0;
                    keyLeft = 63;
                    keyRight = 33;
                }
                else
                {
                    step += 8;
                    keyLeft = 0;
                    keyRight = 0;
                }
                int codeKey;
                if (Integer.parseInt(flag) != 0)
                {
                    step += 11;
                    key = null;
                    codeKey = 1;
                }
                else
                {
                    codeKey = keyLeft * keyRight;
                    step += 14;
                    flag = "0";
                    key = "";
                }
                String codeTag;
                StringBuilder codeBuilder;
                if (step != 0)
                {
                    codeTag = XorStrings.getChars(codeKey, key);
                    codeBuilder = new StringBuilder();
                    flag = "0";
                    step = 0;
                }
                else
                {
                    step += 9;
                    codeTag = null;
                    codeBuilder = null;
                }
                if (Integer.parseInt(flag) != 0)
                {
                    step += 12;
                    listener = null;
                }
                else
                {
                    codeBuilder.append("");
                    step += 13;
                    flag = "0";
                    listener = this;
                }
                if (step != 0)
                {
                    codeBuilder.append(AccountDatePickerFragment.getValidationCode(listener.fragment));
                    flag = "0";
                }
                if (Integer.parseInt(flag) != 0)
                {
                    listener = null;
                }
                else
                {
                    // The validation code is logged even when it is blank. Blank codes are
                    // filtered just below.
                    DebugLog.logObject(codeTag, codeBuilder.toString());
                    listener = this;
                }
                // Code handling runs only for a non-blank validation code. The code is read from
                // the fragment again each time it is needed, not cached.
                if (!ValidationUtils.isBlank(AccountDatePickerFragment.getValidationCode(listener.fragment)))
                {
                    flag = "0";
                    String codeLogTag;
                    if (Integer.parseInt("0") != 0)
                    {
                        codeLogTag = null;
                    }
                    else
                    {
                        codeLogTag = XorStrings.getChars(17, "");
                        codeLogStep = 10;
                        flag = "0";
                    }
                    StringBuilder codeLogBuilder;
                    if (codeLogStep != 0)
                    {
                        codeLogBuilder = new StringBuilder();
                        flag = "0";
                        step = 0;
                    }
                    else
                    {
                        step = codeLogStep + 9;
                        codeLogBuilder = null;
                    }
                    if (Integer.parseInt(flag) != 0)
                    {
                        step += 8;
                        listener = null;
                    }
                    else
                    {
                        codeLogBuilder.append("");
                        step += 8;
                        flag = "0";
                        listener = this;
                    }
                    if (step != 0)
                    {
                        codeLogBuilder.append(AccountDatePickerFragment.getValidationCode(listener.fragment));
                        flag = "0";
                        step = 0;
                    }
                    else
                    {
                        step += 13;
                    }
                    if (Integer.parseInt(flag) != 0)
                    {
                        step += 14;
                        listener = null;
                    }
                    else
                    {
                        DebugLog.logObject(codeLogTag, codeLogBuilder.toString());
                        step += 13;
                        flag = "0";
                        listener = this;
                    }
                    String code;
                    if (step != 0)
                    {
                        code = AccountDatePickerFragment.getValidationCode(listener.fragment).trim();
                        flag = "0";
                    }
                    else
                    {
                        code = null;
                    }
                    int codeValue;
                    if (Integer.parseInt(flag) != 0)
                    {
                        codeValue = 1;
                    }
                    else
                    {
                        // The code is trimmed, so surrounding spaces are allowed. Integer.valueOf
                        // is outside any try, though, so a non-numeric code throws
                        // NumberFormatException out of onDateSet before the resolution,
                        // submitTransfer and focus steps run.
                        codeValue = Integer.valueOf(code);
                    }
                    // contains boxes codeValue to an Integer, so matching is by value. For
                    // example, a code of " 15 " trims to "15" and parses to 15; if 15 is in
                    // monthDaysLate, the date value becomes adjustDateString(15, activity, date
                    // text).
                    if (primaryList.contains(codeValue) || secondaryList.contains(codeValue))
                    {
                        FragmentActivity activity;
                        if (Integer.parseInt("0") != 0)
                        {
                            flag = "0";
                            step = 4;
                            listener = null;
                            activity = null;
                        }
                        else
                        {
                            activity = fragment.getActivity();
                            listener = this;
                            flag = "0";
                            step = 5;
                        }
                        CharSequence text;
                        if (step != 0)
                        {
                            text = AccountDatePickerFragment.getDateTextView(listener.fragment).getText();
                            flag = "0";
                        }
                        else
                        {
                            text = null;
                        }
                        // The adjusted string is computed from the date view's current text, not
                        // from the calendar-based value set just before, and it replaces that
                        // value.
                        String errorMessage = Integer.parseInt(flag) != 0 ? null : BankingUtils.adjustDateString(codeValue, activity, text.toString());
                        AccountDatePickerFragment.setDateValue(fragment, errorMessage);
                    }
                }
                target = fragment;
                flag = "0";
                if (Integer.parseInt("0") != 0)
                {
                    resetStep = 14;
                }
                else
                {
                    // The resolved value is cleared before each recomputation. A value resolved
                    // for an earlier pick therefore never carries over when the date text no
                    // longer matches the SSO data.
                    AccountDatePickerFragment.setResolvedValue(target, "");
                    flag = "0";
                }
                PridaliaCustomTextview dateView;
                if (resetStep != 0)
                {
                    dateView = AccountDatePickerFragment.getDateTextView(fragment);
                    flag = "0";
                }
                else
                {
                    dateView = null;
                }
                String dateText;
                if (Integer.parseInt(flag) != 0)
                {
                    listener = null;
                    dateText = null;
                }
                else
                {
                    dateText = dateView.getText().toString();
                    listener = this;
                }
                // Resolution runs only when the date view's text matches the SSO data. Otherwise
                // the date value keeps whichever of the earlier writes came last.
                if (ValidationUtils.matchesSsoData(dateText, AccountDatePickerFragment.getSsoData(listener.fragment)))
                {
                    AccountDatePickerFragment resolvedTarget = fragment;
                    AccountDatePickerFragment source;
                    AccountDatePickerFragment resolver;
                    if (Integer.parseInt("0") != 0)
                    {
                        flag = "0";
                        source = null;
                        resolver = null;
                        step = 5;
                    }
                    else
                    {
                        source = fragment;
                        flag = "0";
                        resolver = resolvedTarget;
                        step = 14;
                    }
                    String sourceText;
                    if (step != 0)
                    {
                        sourceText = AccountDatePickerFragment.getDateTextView(source).getText().toString();
                        flag = "0";
                    }
                    else
                    {
                        sourceText = null;
                    }
                    if (Integer.parseInt(flag) == 0)
                    {
                        // resolveValue works on the date view's current text, which is the
                        // displayFormat text when the reparse succeeded.
                        AccountDatePickerFragment.setResolvedValue(resolvedTarget, AccountDatePickerFragment.resolveValue(resolver, sourceText));
                    }
                    // A blank resolved value leaves the date value as set above. A non-blank one
                    // ends up, after formatDateSafe, as the date value.
                    if (!ValidationUtils.isBlank(AccountDatePickerFragment.getResolvedValue(fragment)))
                    {
                        // This comparison is case-sensitive, unlike the equalsIgnoreCase test that
                        // guards the block. On a match, the resolved value is replaced by the
                        // fallback value resolved from the initial date.
                        if (AccountDatePickerFragment.getResolvedValue(fragment).equals(AccountDatePickerFragment.getSelectedDate(fragment)))
                        {
                            AccountDatePickerFragment fallbackTarget = fragment;
                            if (Integer.parseInt("0") != 0)
                            {
                                flag = "0";
                                source = null;
                                resolver = null;
                                step = 10;
                            }
                            else
                            {
                                source = fragment;
                                flag = "0";
                                resolver = fallbackTarget;
                                step = 13;
                            }
                            if (step != 0)
                            {
                                AccountDatePickerFragment.setFallbackValue(fallbackTarget, AccountDatePickerFragment.resolveFallbackValue(resolver, AccountDatePickerFragment.getInitialDate(source)));
                                flag = "0";
                            }
                            if (Integer.parseInt(flag) != 0)
                            {
                                target = null;
                            }
                            else
                            {
                                target = fragment;
                            }
                            AccountDatePickerFragment.setResolvedValue(target, AccountDatePickerFragment.getFallbackValue(target));
                        }
                        target = fragment;
                        // formatDateSafe is applied only on this path. The calendar-based and
                        // code-adjusted date values are stored as they were built.
                        AccountDatePickerFragment.setDateValue(target, ValidationUtils.formatDateSafe(AccountDatePickerFragment.getResolvedValue(target)));
                    }
                }
                flag = "0";
                String stateTag;
                if (Integer.parseInt("0") != 0)
                {
                    stateTag = null;
                }
                else
                {
                    // The tag and the message for this log come from XorStrings and R$1.toString;
                    // the log reads no fragment state.
                    stateTag = XorStrings.getChars(2475, "");
                    flag = "0";
                    stateLogStep = 8;
                }
                if (stateLogStep != 0)
                {
                    key = "";
                    flag = "0";
                    step = 0;
                    keyLeft = -5;
                    keyRight = -63;
                }
                else
                {
                    step = stateLogStep + 8;
                    keyLeft = 0;
                    keyRight = 0;
                    key = null;
                }
                if (Integer.parseInt(flag) != 0)
                {
                    step += 6;
                }
                else
                {
                    DebugLog.logObject(stateTag, R$1.toString(key, keyLeft - keyRight));
                    step += 13;
                    flag = "0";
                }
                if (step != 0)
                {
                    target = fragment;
                    flag = "0";
                    step = 0;
                }
                else
                {
                    step += 7;
                    enabled = false;
                    target = null;
                }
                if (Integer.parseInt(flag) != 0)
                {
                    step += 15;
                    listener = null;
                }
                else
                {
                    // enabled is never changed on this path, so submitTransfer always receives
                    // true and false here. It is called once for each pick that gets past the
                    // early exit.
                    target.submitTransfer(enabled, false);
                    step += 14;
                    listener = this;
                }
                PridaliaCustomTextview updatedView;
                if (step != 0)
                {
                    target = listener.fragment;
                    updatedView = AccountDatePickerFragment.getDateTextView(target);
                }
                else
                {
                    updatedView = null;
                    target = null;
                }
                // Focus moves to the date view after submitTransfer, on the path that ran the
                // whole block.
                target.setFocusedView(updatedView);
            }
        }
        // When the fragment is visible and has non-blank errorText, a TYPE_VIEW_FOCUSED
        // accessibility event is sent from the date view so accessibility services treat it as
        // focused. Both fields are read through a cast to BaseFragment.
        if (!ValidationUtils.isBlank(((BaseFragment) fragment).errorText) && ((BaseFragment) fragment).isVisibleToUser)
        {
            target = fragment;
            if (Integer.parseInt("0") == 0)
            {
                AccountDatePickerFragment.getDateTextView(target).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }
        }
        target = fragment;
        // Focus is set on the date view again as the last step. This covers every path, including
        // the early exit from checkDate and a skipped block.
        target.setFocusedView(AccountDatePickerFragment.getDateTextView(target));
    }

    /**
     * The fragment is fixed for the listener's life and is not checked here. A null fragment fails
     * in onDateSet once its calendar is read.
     */
    public AccountDateSetListener(AccountDatePickerFragment accountdatepickerfragment)
    {
        fragment = accountdatepickerfragment;
    }
}
