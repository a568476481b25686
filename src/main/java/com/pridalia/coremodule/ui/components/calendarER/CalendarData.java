/*
 * Holds the settings one calendar month grid is drawn from: optional lower and upper date bounds,
 * a list of disabled dates, a due date kept as formatted text, the selected day, today, and
 * whether weekends are blocked. Only the due date and selected date can be replaced after
 * construction, and every getter hands back the stored object itself.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarData implements Serializable {
    private boolean weekdaysOnly;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Matched case-insensitively against the adapter's formatted text for each day, so it must use
     * the same format as DateFormatter.formatDate.
     */
    private String dueDate;
    private List<Date> disabledDates;
    private Calendar selectedDate;
    private Calendar todayDate;

    public CalendarData(Calendar minDate, Calendar maxDate, String dueDate, List<Date> disabledDates, Calendar selectedDate, Calendar todayDate, boolean weekdaysOnly){
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.dueDate = dueDate;
        this.disabledDates = disabledDates;
        this.selectedDate = selectedDate;
        this.todayDate = todayDate;
        this.weekdaysOnly = weekdaysOnly;
    }

    public Calendar getMinDate() {
        return minDate;
    }

    public Calendar getMaxDate() {
        return maxDate;
    }

    public void setDueDate(String dueDate){
        try {
            this.dueDate = dueDate;
        }catch (CalendarDataException e){}
    }

    public void setSelectedDate(Calendar selectedDate){
        try {
            this.selectedDate = selectedDate;
        }catch (CalendarDataException e){}
    }

    public String getDueDate() {
        return dueDate;
    }

    public List<Date> getDisabledDates() {
        return disabledDates;
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    public Calendar getTodayDate() {
        return todayDate;
    }

    public boolean isWeekdaysOnly() {
        return weekdaysOnly;
    }
}
