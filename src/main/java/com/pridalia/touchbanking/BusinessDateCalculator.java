/*
 * Works out business-day due dates from a date string, using BankingUtils.isNonBusinessDay with
 * SSO data read from the session. nextDueDate and previousDueDate each parse the text and load
 * ssoData into a field. They then step day by day from a month boundary through nextBusinessDay or
 * previousBusinessDay, which read that field. Each returns the candidate for the parsed date's
 * month if the date is strictly before it, otherwise the candidate for the next month.
 */
package com.pridalia.touchbanking;

import android.app.Activity;

import com.android.volley.R$1;
import com.pridalia.common.dto.PopSsoData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class BusinessDateCalculator {
    /**
     * Set only by nextDueDate and previousDueDate; a nextBusinessDay call made before either sees
     * null.
     */
    private PopSsoData ssoData;
    public Activity activity;

    public BusinessDateCalculator(Activity activity) {
        this.activity = activity;
    }

    /**
     * Despite its name, this returns the first business day on or after the 1st of month i. It
     * takes the last day of month i-1 and moves forward, and returns null if a DateRangeException
     * escapes.
     */
    private Date lastBusinessDayOfMonth(Date date, int i) {
        try {
            return nextBusinessDay(lastDayOfMonth(date, i - 1));
        } catch (DateRangeException unused) {
            return null;
        }
    }

    public Date nextDueDate(String dateText) throws ParseException {
        Date date = new SimpleDateFormat(XorStrings.getChars(7, "")).parse(dateText);
        SessionState2 sessionState = SessionState2.getInstance();
        this.ssoData = (PopSsoData) sessionState.getAttribute(R$1.toString("", 48));
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(date);
        int month = gregorianCalendar.get(2);
        Date currentMonthDate = lastBusinessDayOfMonth(date, month);
        // For December, month+1 is 12, and the lenient Calendar rolls into January of the next
        // year.
        Date nextMonthDate = lastBusinessDayOfMonth(date, month + 1);
        // Example: for 15 March, the first business day of March falls before that date, so the
        // first business day of April is returned. A date equal to the candidate also rolls over,
        // because before is strict.
        return gregorianCalendar.getTime().before(currentMonthDate) ? currentMonthDate : nextMonthDate;
    }

    public Date nextBusinessDay(Date date) {
        try {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            // Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, and 5 is DAY_OF_MONTH, so
            // the search starts at midnight on the day after the given date.
            gregorianCalendar.set(11, 0);
            gregorianCalendar.set(12, 0);
            gregorianCalendar.set(13, 0);
            gregorianCalendar.add(5, 1);
            date = gregorianCalendar.getTime();
            DateFormat dateFormat = new SimpleDateFormat(R$1.toString("", 6));
            while (BankingUtils.isNonBusinessDay(dateFormat.format(date), this.ssoData)) {
                gregorianCalendar.add(5, 1);
                date = gregorianCalendar.getTime();
            }
            return gregorianCalendar.getTime();
        } catch (Exception unused) {
            return date;
        }
    }

    public Date previousDueDate(String dateText) throws ParseException {
        try {
            SessionState2 sessionState = SessionState2.getInstance();
            this.ssoData = (PopSsoData) sessionState.getAttribute(XorStrings.getChars(4, ""));
            Date date = new SimpleDateFormat(XorStrings.getChars(40, "")).parse(dateText);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            int month = gregorianCalendar.get(2);
            Date currentMonthDate = firstBusinessDayOfMonth(date, month);
            Date nextMonthDate = firstBusinessDayOfMonth(date, month + 1);
            // For 15 March this returns the last business day of March, or that of April if the
            // date is not before it.
            return gregorianCalendar.getTime().before(currentMonthDate) ? currentMonthDate : nextMonthDate;
        } catch (DateRangeException unused) {
            return null;
        }
    }

    private static Date lastDayOfMonth(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(2, i);
        calendar.set(5, calendar.getActualMaximum(5));
        return calendar.getTime();
    }

    private static Date firstDayOfMonth(Date date, int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(2, i);
        calendar.set(5, calendar.getActualMinimum(5));
        return calendar.getTime();
    }

    private Date previousBusinessDay(Date date) {
        try {
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.setTime(date);
            gregorianCalendar.set(11, 0);
            gregorianCalendar.set(12, 0);
            gregorianCalendar.set(13, 0);
            gregorianCalendar.add(5, -1);
            date = gregorianCalendar.getTime();
            DateFormat dateFormat = new SimpleDateFormat(XorStrings.getChars(1265, ""));
            while (BankingUtils.isNonBusinessDay(dateFormat.format(date), this.ssoData)) {
                gregorianCalendar.add(5, -1);
                date = gregorianCalendar.getTime();
            }
            return gregorianCalendar.getTime();
        } catch (Exception unused) {
            return date;
        }
    }

    /**
     * Despite its name, this returns the last business day of month i: it takes the 1st of month
     * i+1 and steps backward.
     */
    private Date firstBusinessDayOfMonth(Date date, int i) {
        try {
            return previousBusinessDay(firstDayOfMonth(date, i + 1));
        } catch (DateRangeException unused) {
            return null;
        }
    }
}
