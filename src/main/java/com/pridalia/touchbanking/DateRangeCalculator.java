/*
 * Moves a picked date string onto a business day at a month boundary. parseStartDate returns the
 * first business day of the picked month or of the next month. parseEndDate returns the last
 * business day of the picked month or of the next month. Each parse call first loads session data
 * from EncryptedPrefs into ssoData, which nextBusinessDay and previousBusinessDay pass to
 * BankingUtils.isNonBusinessDay. Months are addressed by an offset from January of the current
 * year.
 */
package com.pridalia.touchbanking;

import android.app.Activity;

import com.android.volley.R$1;
import com.pridalia.common.dto.TnSsoData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateRangeCalculator {

    private Activity activity;
    /**
     * Assigned only by the parse methods and null until one runs, so calling nextBusinessDay
     * directly before that passes null to BankingUtils.isNonBusinessDay.
     */
    private TnSsoData ssoData;
    /**
     * Replaced with a new EncryptedPrefs on every parse call, opened through AppState's activity
     * rather than the one given to the constructor.
     */
    private EncryptedPrefs store;

    public DateRangeCalculator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts from the last day of the month before the offset, so the result is the first business
     * day on or after the 1st of month offset; a DateCalcException leaves it null.
     */
    private final Date nextBusinessDayFromMonthEnd(int months) {
        Date date = null;
        try {
            date = nextBusinessDay(lastDayOfMonth(months -1));
        }catch(DateCalcException e) {
            // date stays null
        }
        return date;
    }

    /**
     * Starts from the 1st of the month after the offset, so the result is the last business day on
     * or before the end of month offset; a DateCalcException leaves it null.
     */
    private final Date previousBusinessDayFromMonthStart(int months) {
        Date date = null;
        try {
            date = previousBusinessDay(firstDayOfMonth(months+1));
        }catch(DateCalcException e) {
            // date stays null
        }

        return date;
    }


    /**
     * Steps back a day at a time from the day before date until isNonBusinessDay stops flagging
     * it; hours, minutes and seconds are zeroed but milliseconds are kept. Any exception ends the
     * walk and returns the last date reached, or the input if no step was taken.
     */
    private final Date previousBusinessDay(Date date) {
        Calendar c = new GregorianCalendar();
        try {
            c.setTime(date);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);

            c.add(Calendar.DAY_OF_MONTH, -1);
            date = c.getTime();

            // Each candidate day reaches isNonBusinessDay only as a string in this pattern.
            final DateFormat format = new SimpleDateFormat(R$1.toString("", 185));
            while (BankingUtils.isNonBusinessDay(format.format(date), ssoData)) {
                c.add(Calendar.DAY_OF_MONTH, -1);
                date = c.getTime();
            }
            return c.getTime();
        } catch (Exception e) {
            // falls back to the last date reached
        }
        return date;
    }

    private static Date lastDayOfMonth(int months) {
        Calendar c = Calendar.getInstance();
        // The day is moved to the 1st before the month changes, so a day like the 31st cannot
        // spill over; from January 31, setting February directly would resolve to early March.
        c.set(Calendar.DAY_OF_MONTH, 1);
        // Offsets outside 0..11 roll into another year because Calendar is lenient by default: 12
        // is January of next year, -1 is December of last year.
        c.set(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    private static Date firstDayOfMonth(int months) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, months);
        // The time of day stays the current time; previousBusinessDay later zeroes hours, minutes
        // and seconds.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        return c.getTime();
    }

    public Date parseStartDate(String datePicked) throws ParseException {
        String key = R$1.toString("", 1677);
        String val = XorStrings.getChars(4, "");
        store = new EncryptedPrefs(AppState.getInstance().getActivity(), val, key, true);
        String ssoTxt = store.get(XorStrings.getChars(5, ""));
        SimpleDateFormat dateParser = new SimpleDateFormat(XorStrings.getChars(102, ""));
        String option = datePicked;
        // Throws ParseException when datePicked does not match the parser pattern, before ssoData
        // is touched.
        Date selectedDate = dateParser.parse(option);
        this.ssoData = (TnSsoData) JsonUtils.fromJson3(ssoTxt, TnSsoData.class);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(selectedDate);
        // March this year gives 2; January next year gives 0 + 12 * 1 = 12, which lastDayOfMonth
        // rolls into the right year.
        int months = calendar.get(Calendar.MONTH) + 12 * (calendar.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        Date lowEnd = nextBusinessDayFromMonthEnd(months);
        Date highEnd = nextBusinessDayFromMonthEnd(months + 1);
        // Picking March 15 this year gives lowEnd as the first business day of March; March 15 is
        // not before it, so the first business day of April is returned.
        if (selectedDate.before(lowEnd)) {
            return lowEnd;
        } else {
            return highEnd;
        }
    }

    /**
     * Mirror of previousBusinessDay stepping forward: starts at the day after date, skips each day
     * isNonBusinessDay flags, and on any exception returns the last date reached.
     */
    public Date nextBusinessDay (Date date) {
        Calendar c = new GregorianCalendar();
        try {
            c.setTime(date);
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);

            c.add(Calendar.DAY_OF_MONTH, 1);
            date = c.getTime();

            final DateFormat format = new SimpleDateFormat(R$1.toString("", 3));
            while (BankingUtils.isNonBusinessDay(format.format(date), ssoData)) {
                c.add(Calendar.DAY_OF_MONTH, 1);
                date = c.getTime();
            }
            return c.getTime();
        } catch (Exception e) {
            // falls back to the last date reached
        }
        return date;
    }

    public Date parseEndDate(String datePicked) throws ParseException {
        String key = XorStrings.getChars(667, "");
        String val = R$1.toString("", 735);
        store = new EncryptedPrefs(AppState.getInstance().getActivity(), val, key, true);
        String ssoTxt = store.get(XorStrings.getChars(5, ""));
        SimpleDateFormat dateParser = new SimpleDateFormat(XorStrings.getChars(513, ""));
        String option = datePicked;
        Date selectedDate = dateParser.parse(option);
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(selectedDate);
        // Must be assigned before the business-day lookups below, which read ssoData.
        this.ssoData = (TnSsoData) JsonUtils.fromJson3(ssoTxt, TnSsoData.class);
        int months = calendar.get(Calendar.MONTH) + 12 * (calendar.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR));
        Date lowEnd = previousBusinessDayFromMonthStart(months);
        Date highEnd = previousBusinessDayFromMonthStart(months + 1);
        // A date before its month's last business day moves to that day; a later date, such as the
        // last calendar day when it is flagged, moves to the last business day of the next month.
        if (selectedDate.before(lowEnd)) {
            return lowEnd;
        } else {
            return highEnd;
        }
    }
}
