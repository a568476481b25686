package com.pridalia.touchbanking;

import android.app.Application;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.pridalia.coremodule.ui.components.calendarER.CalendarData;
import com.pridalia.coremodule.ui.components.calendarER.CalendarDataAdapter;
import com.pridalia.coremodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A bill payment's first date: the server's earliest date, or, once that has passed, the next business day from today;
 * in the date picker's month, a payment holiday cannot be picked, and a reused day cell shows only its own day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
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

    @Test
    public void holidayCannotBePickedInTheMonthCalendar() {
        // The month is built from a time of day with milliseconds; the holiday, Monday 17 June, is at midnight.
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        month.setTime(june(15));
        month.set(Calendar.MILLISECOND, 345);
        Calendar holiday = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        holiday.clear();
        holiday.set(2024, Calendar.JUNE, 17);
        CalendarData data = new CalendarData(null, null, null, Arrays.asList(holiday.getTime()), null, null, false);
        CalendarDataAdapter adapter = new CalendarDataAdapter(data, month);
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        // 1 June 2024 is a Saturday: six blank cells, so 17 June is cell 22 and 18 June cell 23.
        adapter.getView(22, null, grid);
        adapter.getView(23, null, grid);
        assertFalse(adapter.isEnabled(22));
        assertTrue(adapter.isEnabled(23));
    }

    private static List<Object> look(View item) {
        TextView cell = item.findViewById(R.id.CalendarDayItem);
        return Arrays.<Object>asList(cell.isSelected(), cell.isEnabled(), cell.getCurrentTextColor(), cell.getBackground() != null);
    }

    @Test
    public void aReusedCellLooksLikeAFreshOne() {
        Calendar month = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        month.setTime(june(15));
        Calendar selected = (Calendar) month.clone();
        selected.set(Calendar.DAY_OF_MONTH, 12);
        Calendar today = (Calendar) month.clone();
        today.set(Calendar.DAY_OF_MONTH, 13);
        Calendar due = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        due.clear();
        due.set(2024, Calendar.JUNE, 14);
        Calendar holiday = (Calendar) due.clone();
        holiday.set(Calendar.DAY_OF_MONTH, 17);
        CalendarData data = new CalendarData(null, null, DateFormatter.formatDate(due.getTime()),
                Arrays.asList(holiday.getTime()), selected, today, false);
        CalendarDataAdapter adapter = new CalendarDataAdapter(data, month);
        GridView grid = new GridView(RuntimeEnvironment.getApplication());
        // cell N + 5 is N June: the selected 12th, the due 14th, the holiday 17th, today (the 13th) and a plain 18th
        List<List<Object>> reusedLooks = new ArrayList<>(), freshLooks = new ArrayList<>();
        View reused = null;
        for (int day : new int[] {12, 14, 17, 13, 18}) {
            reused = adapter.getView(day + 5, reused, grid);
            reusedLooks.add(look(reused));
            freshLooks.add(look(adapter.getView(day + 5, null, grid)));
        }
        assertEquals(freshLooks, reusedLooks);
    }
}
