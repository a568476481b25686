package com.pridalia.touchbanking;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

/** A bill payment's first date: the server's earliest date, or, once that has passed, the next business day from today. */
public class EarliestPaymentDateTest {

    private static Date june(int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        c.clear();
        c.set(2024, Calendar.JUNE, day, 12, 0);
        return c.getTime();
    }

    private static String day(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    @Test
    public void pastEarliestDateMovesPastWeekendAndHolidays() {
        // Saturday 15 June; Monday 17 June is a payment holiday
        PaymentSchedule passed = new PaymentSchedule(june(15), june(10), Arrays.asList(june(17)));
        assertEquals("2024-06-18", day(passed.getAdjustedPaymentDate()));

        PaymentSchedule ahead = new PaymentSchedule(june(15), june(20), Collections.<Date>emptyList());
        assertEquals("2024-06-20", day(ahead.getAdjustedPaymentDate()));
    }
}
