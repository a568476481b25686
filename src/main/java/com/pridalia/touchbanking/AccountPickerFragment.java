/*
 * Builds a transfer details form in code, with an amount field, start and end date rows, a
 * frequency or duration row and a message row stacked vertically. Tapping a date row opens a date
 * dialog whose callback (DateSetListener) reads and writes this fragment's state through the
 * static accessors. The editor listener formats the amount and records it in the result bundle.
 * Picks from the frequency list arrive in onResult and are merged into the same bundle, which
 * starts as a copy of the fragment's arguments.
 */
package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Details of a Transfer Now transfer: amount, start and end dates and the frequency/duration choice.
 * Dates are picked with DateSetListener and moved off weekends and holidays; the picks are kept in
 * the result bundle. The frequency/duration list (PopFrequencyDurationFragment) reports to onResult.
 */
public class AccountPickerFragment extends BaseFragment implements BaseFragment.BaseCallback {

    /**
     * The date the dialog opens on; this class only reads it, while the date callback can reach it
     * through getCalendar.
     */
    private final Calendar calendar = Calendar.getInstance();
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private SimpleDateFormat displayFormat;
    /**
     * The pattern for stored and compared dates; holiday strings must be written in this same
     * pattern or contains() will not match them.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
    private boolean endDatePicker;
    private boolean alternateDialog;
    /**
     * Amount formatting on Done runs only while this is 1, its starting value, and nothing in this
     * class changes it.
     */
    private int entryMode = 1;
    /**
     * Both indexes stay -1 until the frequency list reports a position, and onResult sets them
     * together.
     */
    private int selectedIndex = -1;
    private int frequencyIndex = -1;
    private String startDate = "";
    /**
     * A snapshot of startDate taken each time a date dialog opens.
     */
    private String previousStartDate = "";
    private String adjustedDate = "";
    private String nextDate = "";
    private String selectedOptionText = "";
    private Map<String, String> optionMap = new HashMap<>();
    private List<String> optionLabels = new ArrayList<>();
    /**
     * Holiday dates as text in dateFormat's pattern; while the list is empty, only weekend days
     * are skipped.
     */
    private List<String> holidays = new ArrayList<>();
    /**
     * Collects the form's values; it is replaced by a copy of the arguments in onCreateView, so
     * later puts do not write into the arguments bundle itself.
     */
    private Bundle resultBundle = new Bundle();
    private LinearLayout dateLayout;
    private EditText amountField;
    private TextView startDateView;
    private TextView endDateView;
    private TextView optionView;
    private TextView messageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            resultBundle = new Bundle(getArguments());
        }
        dateLayout = new LinearLayout(getActivity());
        dateLayout.setOrientation(LinearLayout.VERTICAL);
        amountField = new EditText(getActivity());
        amountField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        amountField.setOnEditorActionListener(new AmountEditorActionListener(this));
        startDateView = new TextView(getActivity());
        endDateView = new TextView(getActivity());
        optionView = new TextView(getActivity());
        messageView = new TextView(getActivity());
        // Both rows share one dialog, and endDatePicker records which row opened it so the
        // callback can tell them apart.
        startDateView.setOnClickListener(v -> showDatePicker(false));
        endDateView.setOnClickListener(v -> showDatePicker(true));
        dateLayout.addView(amountField);
        dateLayout.addView(startDateView);
        dateLayout.addView(endDateView);
        dateLayout.addView(optionView);
        dateLayout.addView(messageView);
        return dateLayout;
    }

    private void showDatePicker(boolean endDate) {
        endDatePicker = endDate;
        previousStartDate = startDate;
        // The dialog starts on the calendar field's date, not on a date already shown in either
        // row.
        new DatePickerDialog(getActivity(), new DateSetListener(this), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Takes the frequency or duration picked in the list: its position and its label. */
    @Override
    public void onResult(Bundle bundle) {
        // Keys are not checked: any Integer value is taken as the position and any String value as
        // the label, so with several values of one type, whichever is iterated last wins.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                selectedIndex = (Integer) value;
                frequencyIndex = selectedIndex;
            } else if (value instanceof String) {
                selectedOptionText = (String) value;
                optionView.setText(selectedOptionText);
            }
        }
        // Every entry, whatever its type, is also merged into the result bundle, overwriting keys
        // already there.
        resultBundle.putAll(bundle);
    }

    public void refreshLayout(View view) {
        view.invalidate();
        view.requestLayout();
    }

    /** The first day on or after the given date that is neither a weekend day nor a holiday. */
    private String nextBusinessDate(String date) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(dateFormat.parse(date));
            // Steps forward one day at a time; for example, a Saturday pick with the following
            // Monday listed in holidays yields the Tuesday. CalendarUtils.isWeekday decides which
            // days count as weekdays.
            while (!CalendarUtils.isWeekday(day) || holidays.contains(dateFormat.format(day.getTime()))) {
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            return dateFormat.format(day.getTime());
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Static accessors like this one let the nested listener and the date callback reach private
     * state; they do no checking of their own.
     */
    public static String getNextBusinessDate(AccountPickerFragment f, String date) {
        return f.nextBusinessDate(date);
    }

    /** The business day following the given date. */
    public static String computeNextDate(AccountPickerFragment f, String date) {
        try {
            Calendar day = Calendar.getInstance();
            day.setTime(f.dateFormat.parse(date));
            // Adding one day before the search makes the result always fall strictly after the
            // given date: a Friday gives the next Monday unless that Monday is a holiday.
            day.add(Calendar.DAY_OF_MONTH, 1);
            return f.nextBusinessDate(f.dateFormat.format(day.getTime()));
        } catch (ParseException e) {
            return "";
        }
    }

    public static void onAmountEntered(AccountPickerFragment f, TextView amountView) {
        // Stores the field's current text under "amount", so the value the editor listener just
        // set, even an empty one, replaces any earlier amount.
        f.resultBundle.putString("amount", amountView.getText().toString());
    }

    public static void setSelectedYear(AccountPickerFragment f, int year) { f.selectedYear = year; }
    public static int getSelectedYear(AccountPickerFragment f) { return f.selectedYear; }
    public static void setSelectedMonth(AccountPickerFragment f, int month) { f.selectedMonth = month; }
    public static int getSelectedMonth(AccountPickerFragment f) { return f.selectedMonth; }
    public static void setSelectedDay(AccountPickerFragment f, int day) { f.selectedDay = day; }
    public static int getSelectedDay(AccountPickerFragment f) { return f.selectedDay; }
    public static Calendar getCalendar(AccountPickerFragment f) { return f.calendar; }
    public static void setDisplayFormat(AccountPickerFragment f, SimpleDateFormat format) { f.displayFormat = format; }
    public static void setDateFormat(AccountPickerFragment f, SimpleDateFormat format) { f.dateFormat = format; }
    public static SimpleDateFormat getDateFormat(AccountPickerFragment f) { return f.dateFormat; }
    public static boolean isEndDatePicker(AccountPickerFragment f) { return f.endDatePicker; }
    public static boolean isAlternateDialog(AccountPickerFragment f) { return f.alternateDialog; }
    public static void setAlternateDialog(AccountPickerFragment f, boolean alternate) { f.alternateDialog = alternate; }
    public static int getEntryMode(AccountPickerFragment f) { return f.entryMode; }
    public static EditText getAmountField(AccountPickerFragment f) { return f.amountField; }
    public static TextView getStartDateView(AccountPickerFragment f) { return f.startDateView; }
    public static TextView getEndDateView(AccountPickerFragment f) { return f.endDateView; }
    public static TextView getOptionView(AccountPickerFragment f) { return f.optionView; }
    public static TextView getMessageView(AccountPickerFragment f) { return f.messageView; }
    public static View getDateLayout(AccountPickerFragment f) { return f.dateLayout; }
    public static void setStartDate(AccountPickerFragment f, String date) { f.startDate = date; }
    public static String getStartDate(AccountPickerFragment f) { return f.startDate; }
    public static String getPreviousStartDate(AccountPickerFragment f) { return f.previousStartDate; }
    public static void setAdjustedDate(AccountPickerFragment f, String date) { f.adjustedDate = date; }
    public static String getAdjustedDate(AccountPickerFragment f) { return f.adjustedDate; }
    public static void setNextDate(AccountPickerFragment f, String date) { f.nextDate = date; }
    public static String getNextDate(AccountPickerFragment f) { return f.nextDate; }
    public static void setSelectedOptionText(AccountPickerFragment f, String text) { f.selectedOptionText = text; }
    public static int getSelectedIndex(AccountPickerFragment f) { return f.selectedIndex; }
    public static void setSelectedIndex(AccountPickerFragment f, int index) { f.selectedIndex = index; }
    public static int getFrequencyIndex(AccountPickerFragment f) { return f.frequencyIndex; }
    public static Map<String, String> getOptionMap(AccountPickerFragment f) { return f.optionMap; }
    public static void setOptionMap(AccountPickerFragment f, Map<String, String> map) { f.optionMap = map; }
    public static List<String> getOptionLabels(AccountPickerFragment f) { return f.optionLabels; }
    public static List<String> getHolidays(AccountPickerFragment f) { return f.holidays; }
    public static Bundle getResultBundle(AccountPickerFragment f) { return f.resultBundle; }

    private static final class AmountEditorActionListener implements TextView.OnEditorActionListener {
        public final AccountPickerFragment this$0;

        public AmountEditorActionListener(AccountPickerFragment fragment) {
            super();
            this.this$0 = fragment;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Either a hardware Enter key event or the IME Done action triggers the handling;
            // other actions pass through untouched.
            if(((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                if(AccountPickerFragment.getEntryMode(this.this$0) == 1) {
                    // Non-blank text is parsed, passed through ValidationUtils.formatDouble and
                    // rewritten in AmountFormatter's display form, while blank text is set to
                    // empty.
                    if(!ValidationUtils.isBlank(AccountPickerFragment.getAmountField(this.this$0).getText().toString())) {
                        double formatted = ValidationUtils.formatDouble(Double.valueOf(ValidationUtils.parseAmount(AccountPickerFragment.getAmountField(this.this$0).getText().toString())));
                        AccountPickerFragment.getAmountField(this.this$0).setText(AmountFormatter.formatAmount(String.valueOf(formatted)));
                    }
                    else {
                        AccountPickerFragment.getAmountField(this.this$0).setText("");
                    }
                }

                // Focus is cleared before the amount is recorded, and the value recorded is the
                // rewritten text rather than what was typed.
                AccountPickerFragment.getAmountField(this.this$0).clearFocus();
                AccountPickerFragment.onAmountEntered(this.this$0, AccountPickerFragment.getAmountField(this.this$0));
                Map<String, String> params = ((BaseFragment)this.this$0).params;
                // Each confirm also puts a fixed entry into BaseFragment's shared params map.
                params.put(XorStrings.getChars(85 + 67, ""), R$1.toString("", 41 * 23));
            }

            // Returning false leaves the action unconsumed, so the system still applies its
            // default handling for it.
            return false;
        }
    }
}
