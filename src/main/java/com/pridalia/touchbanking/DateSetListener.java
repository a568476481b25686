/*
 * Handles the day chosen in a date picker dialog and writes the result into the fragment that owns
 * the dialog. All state lives in that fragment and is read and written through its static
 * accessors: the picked year, month and day, the start and end date views, the date formats, the
 * option labels and the result bundle. A fragment flag decides whether the pick fills the end date
 * view or the start date view. A new start date also clears the chosen option, keeps the end date
 * from preceding the start, and replaces the start with the fragment's next business date when it
 * matches the holiday list. Afterwards the open dialog is removed, an adjusted date string is
 * stored in the fragment's result bundle and, when touch exploration is on, focus is sent back to
 * the date layout.
 */
package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.DatePicker;

import com.android.volley.R$1;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Listener handed to a DatePickerDialog; its only state is the fragment reference, so one instance
 * can serve repeated picks.
 */
public class DateSetListener implements DatePickerDialog.OnDateSetListener {
    private final AccountPickerFragment fragment;

    /**
     * Keeps the fragment whose state every callback reads and writes.
     */
    public DateSetListener(AccountPickerFragment accountPickerFragment) {
        this.fragment = accountPickerFragment;
    }

    /**
     * Receives the picked date with the month from 0 to 11, as DatePicker reports it.
     */
    @Override
    public void onDateSet(final DatePicker view,
            final int selectedyear, final int selectedmonth,
            final int selectedday) {

        // Integer.parseInt("0") is zero, so each guard takes its else branch. The picked values
        // are stored in the fragment first because every later step reads them back from there,
        // not from the parameters.
        if (Integer.parseInt("0") != 0) {
        } else {
            AccountPickerFragment.setSelectedYear(this.fragment, selectedyear);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            AccountPickerFragment.setSelectedMonth(this.fragment, selectedmonth);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            AccountPickerFragment.setSelectedDay(this.fragment, selectedday);
        }
        // The fragment's shared Calendar is moved to the picked day; month 0 means the first
        // month.
        final Calendar cal = AccountPickerFragment.getCalendar(this.fragment);
        if (Integer.parseInt("0") != 0) {
        } else {
            cal.set(selectedyear, selectedmonth, selectedday);
        }
        SimpleDateFormat sdfSelectedDate = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            sdfSelectedDate = new SimpleDateFormat(
                    StringDecoder.getChars(106, ""));
        }
        Date selectedDate = null;
        if (Integer.parseInt("0") != 0) {
        } else {
            AccountPickerFragment.setDisplayFormat(this.fragment, sdfSelectedDate);
            selectedDate = new Date(AccountPickerFragment.getSelectedYear(this.fragment),
                    AccountPickerFragment.getSelectedMonth(this.fragment),
                    AccountPickerFragment.getSelectedDay(this.fragment) - 1);
        }
        // DateFormatSymbols for the default locale supplies full month names indexed from zero,
        // which matches the picker's zero-based month.
        final DateFormatSymbols dfs = new DateFormatSymbols();
        try {
            // The fragment flag chooses the target: the start date view with all its follow-on
            // checks, or only the end date view in the else branch.
            if (!AccountPickerFragment.isEndDatePicker(this.fragment)) {
                // For month index 2 and day 5 this builds the third month name, a space, 5, a
                // space, the year and a trailing space; the empty append adds nothing.
                final StringBuilder recurrenceBuilder = new StringBuilder();
                recurrenceBuilder.append(dfs
                        .getMonths()[AccountPickerFragment.getSelectedMonth(this.fragment)]);
                recurrenceBuilder.append(" ");
                recurrenceBuilder.append(AccountPickerFragment.getSelectedDay(this.fragment));
                recurrenceBuilder.append("");
                recurrenceBuilder.append(" ");
                recurrenceBuilder.append(AccountPickerFragment.getSelectedYear(this.fragment));
                recurrenceBuilder.append(" ");
                AccountPickerFragment.
                        getStartDateView(this.fragment).setText(recurrenceBuilder);
                final SimpleDateFormat fromUser =
                        new SimpleDateFormat(R$1.toString("", 204));
                AccountPickerFragment.setDateFormat(this.fragment,
                        fromUser);
                // The long-form text is parsed back with the Date(String) constructor and
                // reformatted at once with the fragment's date format, so the view briefly holds
                // the long form and ends with the formatted one.
                selectedDate = new Date(AccountPickerFragment.
                                getStartDateView(this.fragment).getText().toString());
                AccountPickerFragment.
                getStartDateView(this.fragment).setText(AccountPickerFragment.
                        getDateFormat(this.fragment).format(selectedDate));
                // The formatted start text becomes the stored start date. A case-insensitive
                // comparison with the previous start date decides whether the dependent fields
                // below need resetting.
                AccountPickerFragment.setStartDate(this.fragment,
                        AccountPickerFragment.getStartDateView(this.fragment).getText().toString());
                if (!AccountPickerFragment.getStartDate(this.fragment).equalsIgnoreCase(
                        AccountPickerFragment.getPreviousStartDate(this.fragment))) {
                    // A changed start date clears the chosen option text. An index of -1 leaves
                    // the option view untouched; otherwise the view is relabelled or blanked
                    // below.
                    AccountPickerFragment.setSelectedOptionText(this.fragment, "");
                    if (AccountPickerFragment.getSelectedIndex(this.fragment) == -1) {
                        AccountPickerFragment.
                        setSelectedIndex(this.fragment, -1);
                    } else {
                        DebugLog.logObject(StringDecoder.getChars(72, ""),
                                "" + AccountPickerFragment.getSelectedIndex(this.fragment));
                        AccountPickerFragment.
                        setOptionMap(this.fragment, AccountPickerFragment.getOptionMap(this.fragment));
                        // An option view that has text is refreshed from the labels list at the
                        // selected index, so index 3 gives the fourth label; an empty view stays
                        // empty.
                        if (!AccountPickerFragment.getOptionView(this.fragment).
                                getText().toString().isEmpty()) {
                            AccountPickerFragment.
                            getOptionView(this.fragment).setText(
                                    (CharSequence) AccountPickerFragment.getOptionLabels(this.fragment)
                                        .get(AccountPickerFragment.getSelectedIndex(this.fragment)));
                        } else {
                            AccountPickerFragment.getOptionView(this.fragment).setText("");
                        }
                    }
                    DebugLog.logString(R$1.toString("", 4),
                            StringDecoder.getChars(4, "")
                                    + AccountPickerFragment.getStartDateView(this.fragment)
                                            .getText().toString());
                    DebugLog.logString(StringDecoder.getChars(220, ""),
                            R$1.toString("", 7)
                                    + AccountPickerFragment.getEndDateView(this.fragment)
                                            .getText().toString());
                    // Both dates are parsed with the same fragment format. A ParseException from
                    // either skips the rest of the start branch, including the four layout
                    // refreshes, and lands in the catch below.
                    final Date newStartDate = AccountPickerFragment.
                            getDateFormat(this.fragment).parse(AccountPickerFragment.
                                    getStartDateView(this.fragment).getText().toString());
                    if (!ValidationUtils.isEmpty(AccountPickerFragment.getEndDateView(this
                            .fragment).getText().toString())) {
                        final Date endDate = AccountPickerFragment.getDateFormat(this.fragment)
                                .parse(AccountPickerFragment.
                                        getEndDateView(this.fragment).getText().toString());
                        // Only a visible end date is clamped. If the new start is later, the end
                        // takes the start's text so the range never runs backwards; an equal or
                        // earlier start leaves it alone.
                        if (AccountPickerFragment.
                                getEndDateView(this.fragment).getVisibility() ==
                                View.VISIBLE &&
                                newStartDate.compareTo(endDate) > 0) {
                            AccountPickerFragment.getEndDateView(this.fragment).setText(
                                    AccountPickerFragment.
                                    getStartDateView(this.fragment).
                                    getText().toString());
                        }
                    }
                    // If the start text does not match the holiday list, only the summary message
                    // is shown; a match triggers the business date adjustment.
                    if (!ValidationUtils.matches(AccountPickerFragment.getStartDateView(this.fragment).
                            getText().toString(), AccountPickerFragment.getHolidays(this.fragment))) {
                        AccountPickerFragment.
                        getMessageView(this.fragment).setText(
                                this.fragment.getResources().getString(
                                        com.pridalia.fsvframework.R.string.tn_recurringpayment_summary));
                    } else {
                        AccountPickerFragment.setAdjustedDate(this.fragment, "");
                        // The next business date is looked up from the start view text; an empty
                        // result leaves the start as picked and shows no holiday message.
                        AccountPickerFragment.setAdjustedDate(this.fragment,
                                AccountPickerFragment.getNextBusinessDate(this.fragment,
                                        AccountPickerFragment.getStartDateView(this.fragment)
                                                .getText().toString()));
                        if (!ValidationUtils.isEmpty(AccountPickerFragment.getAdjustedDate(this.fragment))) {
                            // If the lookup returned the same date as the stored start, a next
                            // date is computed from the previous start date instead and becomes
                            // the adjusted date.
                            if (AccountPickerFragment.getAdjustedDate(this.fragment).equals(
                                    AccountPickerFragment.getStartDate(this.fragment))) {
                                AccountPickerFragment.setNextDate(this.fragment, AccountPickerFragment.computeNextDate(
                                        this.fragment, AccountPickerFragment.getPreviousStartDate(this.fragment)));
                                AccountPickerFragment.
                                setAdjustedDate(this.fragment, AccountPickerFragment.getNextDate(this
                                        .fragment));
                            }
                            AccountPickerFragment.getStartDateView(this.fragment).
                            setText(AccountPickerFragment.getAdjustedDate(this.fragment));
                            // A token in the holiday message template is replaced before the
                            // message is shown under the adjusted start date.
                            String holidayMessage = this.fragment.getResources().getString(
                                    com.pridalia.fsvframework.R.string.tn_holidayerror_msg);
                            holidayMessage = holidayMessage.replace(StringDecoder.getChars(59, ""),
                                    R$1.toString("", 735));
                            AccountPickerFragment.
                            getMessageView(this.fragment).setText(holidayMessage);
                            // Same option relabelling as above, repeated because the start date
                            // has just moved to the adjusted day.
                            if (AccountPickerFragment.getSelectedIndex(this.fragment) == -1) {
                                AccountPickerFragment.
                                setSelectedIndex(this.fragment, -1);
                            } else {
                                DebugLog.logObject(StringDecoder.getChars(215, ""),
                                        "" + AccountPickerFragment.getSelectedIndex(this.fragment));
                                AccountPickerFragment.
                                setOptionMap(this.fragment, AccountPickerFragment.getOptionMap(this.fragment));
                                if (!AccountPickerFragment.getOptionView(this.fragment).
                                        getText().toString().isEmpty()) {
                                    AccountPickerFragment.
                                    getOptionView(this.fragment).setText(
                                            (CharSequence) AccountPickerFragment.getOptionLabels(this.fragment)
                                                .get(AccountPickerFragment.getSelectedIndex(this.fragment)));
                                } else {
                                    AccountPickerFragment.getOptionView(this.fragment).setText("");
                                }
                            }
                        }
                    }
                }
                this.fragment.refreshLayout(AccountPickerFragment.getDateLayout(this.fragment));
                this.fragment.refreshLayout(AccountPickerFragment.getDateLayout(this.fragment));
                this.fragment.refreshLayout(AccountPickerFragment.getDateLayout(this.fragment));
                this.fragment.refreshLayout(AccountPickerFragment.getDateLayout(this.fragment));
            } else {
                // The end date branch renders the pick the same way but skips the holiday, option
                // and range checks, and builds its format from its own pattern string.
                final StringBuilder recurrenceBuilder = new StringBuilder();
                recurrenceBuilder.append(dfs
                        .getMonths()[AccountPickerFragment.getSelectedMonth(this.fragment)]);
                recurrenceBuilder.append(" ");
                recurrenceBuilder.append(AccountPickerFragment.getSelectedDay(this.fragment));
                recurrenceBuilder.append("");
                recurrenceBuilder.append(" ");
                recurrenceBuilder.append(AccountPickerFragment.getSelectedYear(this.fragment));
                recurrenceBuilder.append(" ");
                AccountPickerFragment.
                        getEndDateView(this.fragment).setText(recurrenceBuilder);
                final SimpleDateFormat fromUser =
                        new SimpleDateFormat(StringDecoder.getChars(759, ""));
                AccountPickerFragment.setDateFormat(this.fragment,
                        fromUser);
                selectedDate = new Date(AccountPickerFragment.
                                getEndDateView(this.fragment).getText().toString());
                AccountPickerFragment.
                getEndDateView(this.fragment).setText(AccountPickerFragment.
                        getDateFormat(this.fragment).format(selectedDate));
            }
        } catch (ParseException e) {
            // Parse failures are only printed; the dialog is still removed and the result bundle
            // still updated below.
            e.printStackTrace();
        }
        // The alternate flag picks which managed dialog to remove, id 999 or 1000, and is reset so
        // the next pick removes 1000 unless the flag is set again.
        if (AccountPickerFragment.isAlternateDialog(this.fragment)) {
            DebugLog.logObject(StringDecoder.getChars(38, ""), R$1.toString("", 779));
            this.fragment.getActivity().removeDialog(999);
            AccountPickerFragment.setAlternateDialog(this.fragment, false);
        } else {
            this.fragment.getActivity().removeDialog(1000);
        }
        // The stored value always comes from the start date view, even after an end date pick, and
        // is adjusted using the fragment's frequency index.
        final String dateText = BankingUtils.adjustDateString(AccountPickerFragment.
                getFrequencyIndex(this.fragment),
                this.fragment.getActivity(),
                AccountPickerFragment.getStartDateView(this.fragment).
                    getText().toString());
        DebugLog.logObject(R$1.toString("", 52), "" + dateText);
        // The adjusted text goes into the fragment's result bundle under a fixed key.
        final Bundle bundle = AccountPickerFragment.getResultBundle(this.fragment);
        bundle.putString(R$1.toString("", 3), dateText);
        // Only when there is announcement text and touch exploration is on does the date layout
        // become important for accessibility and receive a focus event, so screen reader focus
        // returns to the dates once the dialog is gone.
        if (!ValidationUtils.isEmpty(((BaseFragment) this.fragment).announcementText)
                && ((BaseFragment) this.fragment).touchExploration) {
            AccountPickerFragment.getDateLayout(this.fragment).
            setImportantForAccessibility(
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            AccountPickerFragment.getDateLayout(this.fragment).
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
        // This refresh runs on every path, including the end date branch and after a parse
        // failure.
        this.fragment.refreshLayout(AccountPickerFragment.getDateLayout(this.fragment));
    }
}
