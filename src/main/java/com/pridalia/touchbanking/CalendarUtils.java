package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Utility methods for dealing with Calendar objects.
 */
public class CalendarUtils {

    /**
     * Return the start of the current day in a fixed time zone.
     * @return Start of the current day in a fixed time zone
     */
    public static Calendar startOfToday() {
        Calendar cal = Calendar.getInstance();
        // set time zone and locale for calendar object
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(R$1.toString("", 6)), DateFormatter.locale);
        calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        // start of day is time-zone specific
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * Convert a date input to a calendar in a fixed time zone
     * @param date Date to convert
     * @return calendar in a fixed time zone
     */
    public static Calendar toFixedZoneCalendar(Date date) {
        try {
            return toCalendar(date, TimeZone.getTimeZone(R$1.toString("", 513)), DateFormatter.locale);
        } catch (CalendarException e) {
            return null;
        }
    }

    /**
     * Convert date to calendar
     * @param date Date to convert
     * @param timeZone timezone
     * @param locale current locale
     * @return calendar object
     */
    private static Calendar toCalendar(final Date date, final TimeZone timeZone, final Locale locale) {

        if (date == null) {
            return null;
        }

        try {

            Calendar calendar = Calendar.getInstance(timeZone, locale);

            calendar.setTime(date);

            return calendar;

        } catch (CalendarException ce) {
        }

        return null;
    }

    /**
     * Get 00:00:00 on today in a given time zone.
     * @param timeZone Time Zone
     * @param locale Locale
     * @return Calendar set to 00:00:00 on today of the given time zone.
     */
    public static Calendar startOfDayIn(TimeZone timeZone, Locale locale) {

        Calendar cal = Calendar.getInstance();

        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.set(Calendar.YEAR, cal.get(Calendar.YEAR));
        calendar.set(Calendar.MONTH, cal.get(Calendar.MONTH));
        calendar.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));

        // start of day is time-zone specific
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);

        calendar.set(Calendar.SECOND, 0);

        return calendar;
    }

    /**
     * Check if this calendar is on a weekday
     * @param calendar Calendar to check
     * @return true if on a weekday.  Saturday and Sunday are NOT weekdays.
     */
    public static boolean isWeekday(final Calendar calendar) {
        if(calendar == null) {
            return false;
        }

        try {
            int dow = calendar.get(Calendar.DAY_OF_WEEK);
            return dow != Calendar.SUNDAY && dow != Calendar.SATURDAY;
        } catch (CalendarException ce) {
            return false;
        }
    }

    /**
     * Check if two calendars have the same date on the same time zone.
     * If they don't have the same timezone, this will return false
     * @param c1 Calendar 1
     * @param c2 Calendar 2
     * @return Whether the two calendars are on the same day of the same time zone.
     */
    public static boolean isSameDayInZone(Calendar c1, Calendar c2) {
        return c1 != null &&
                c2 != null &&
                c1.getTimeZone().equals(c2.getTimeZone()) &&
                CalendarUtils.compareDays(c1, c2) == 0;
    }

    /**
     * Check if two Dates are in the same day.
     * @param d1 Date 1
     * @param d2 Date 2
     * @return Whether the two dates are on the same day
     */
    public static boolean isSameDay(Date d1, Date d2) {
        return d1 != null &&
                d2 != null &&
                CalendarUtils.compareDays(toLocalCalendar(d1), toLocalCalendar(d2)) == 0;
    }

    /**
     * Convert date to calendar
     * @param date Date to convert
     * @return calendar object
     */
    public static Calendar toLocalCalendar(final Date date) {
        try {
            return toCalendar(date, TimeZone.getDefault(), Locale.getDefault());
        } catch (CalendarException ce) {
            return null;
        }
    }

    /**
     * Check if two calendars have the same month on the same time zone.
     * If they don't have the same timezone, this will return false
     * @param c1 Calendar 1
     * @param c2 Calendar 2
     * @return Whether the two calendars are on the same month of the same time zone.
     */
    public static boolean isSameMonthInZone(final Calendar c1, final Calendar c2) {
        return c1 != null &&
                c2 != null &&
                c1.getTimeZone().equals(c2.getTimeZone()) &&
                CalendarUtils.compareMonths(c1, c2) == 0;
    }

    /**
     * Check whether date 1 is before date 2 at a day level.
     * @param d1 Date 1
     * @param d2 Date 2
     * @return Whether date 1 is on a day before date 2
     */
    public static boolean isBeforeDay(Date d1, Date d2) {

        return d1 != null &&
                d2 != null &&
                CalendarUtils.compareDays(toLocalCalendar(d1), toLocalCalendar(d2)) == -1;
    }

    public static boolean isBeforeCalendarDay(Calendar c1, Calendar c2) {
        boolean isBefore = false;
        try {
            isBefore = c1 != null && c2 != null && compareDays(c1, c2) == -1;
        } catch (CalendarException e) {
            isBefore = false;
        }

        return isBefore;
    }

    /**
     * Compare days of two calendars and return if one day is before, after or equal the other.
     * @param c1 Calendar 1
     * @param c2 Calendar 2
     * @return -1 for before, 0 for equal, and 1 for after
     */
    public static int compareDays(Calendar c1, Calendar c2) {
        try {
            int year1 = c1.get(Calendar.YEAR);
            int year2 = c2.get(Calendar.YEAR);
            if (year1 < year2) {
                return -1;
            } else if (year1 > year2) {
                return 1;
            }

            int day1 = c1.get(Calendar.DAY_OF_YEAR);
            int day2 = c2.get(Calendar.DAY_OF_YEAR);
            if (day1 < day2) {
                return -1;
            } else if (day1 > day2) {
                return 1;
            }

            return 0;

        } catch (CalendarException ce) {
            return 0;
        }
    }


    /**
     * Determine the number of months between two dates.
     * @param first First date
     * @param second Second date
     * @return Number of months, always positive.
     */
    public static int monthsBetween(final Calendar first, final Calendar second) {
        int one = first.get(Calendar.YEAR)*12 + first.get(Calendar.MONTH);
        int other = second.get(Calendar.YEAR)*12 + second.get(Calendar.MONTH);
        return Math.abs(one - other);
    }

    /**
     * Compare months of two calendars and return if one month is before, after or equal the other.
     * @param c1 Calendar 1
     * @param c2 Calendar 2
     * @return -1 for before, 0 for equal, and 1 for after
     */
    private static int compareMonths(Calendar c1, Calendar c2) {

        // compare years
        int first = c1.get(Calendar.YEAR);
        int other = c2.get(Calendar.YEAR);
        if (first < other) {
            return -1;
        } else if (first > other) {
            return 1;
        }

        // years are same, compare month
        first = c1.get(Calendar.MONTH);
        other = c2.get(Calendar.MONTH);
        if (first < other) {
            return -1;
        } else if (first > other) {
            return 1;
        }

        return 0;
    }



}
