/*
 * Feeds a month grid of day cells to an Android grid or list view. The constructor lays the month
 * out as leading blank cells followed by day numbers. getView then binds each cell: it works out
 * from CalendarData whether the day is blocked, marks selected, due and today days, and builds the
 * spoken description. It records the result in enabledDays, which isEnabled later reads. A single
 * Calendar, currentMonth, is reused for every day lookup, so a value from getCalendarItem is only
 * valid until the next call.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.pridalia.coremodule.R;
import com.pridalia.touchbanking.CalendarUtils;
import com.pridalia.touchbanking.DateFormatter;

import java.util.Calendar;
import java.util.Date;

public class CalendarDataAdapter extends BaseAdapter {


    public CalendarData calendarData;

    private int[] dayNumbers;
    private boolean[] enabledDays;

    private Calendar currentMonth;

    public CalendarDataAdapter(CalendarData calendarData, Calendar month) {

        this.calendarData = calendarData;
        // get first day of month
        month.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, so grid rows always start on Sunday;
        // the caller's Calendar is moved to day 1 and kept as currentMonth.
        int firstDay = month.get(Calendar.DAY_OF_WEEK);

        int lastDay= month.getActualMaximum(Calendar.DAY_OF_MONTH);

        // One cell per day plus firstDay-1 leading cells; a 30-day month starting on Wednesday (4)
        // gives 33 cells, with positions 0 to 2 holding -2, -1 and 0, and position 3 holding day
        // 1.
        dayNumbers = new int[lastDay+firstDay-1];
        for(int i=0; i<dayNumbers.length; i++){
            int dayNumber = i-(firstDay-1)+1;
            dayNumbers[i] = dayNumber;
        }

        enabledDays = new boolean[dayNumbers.length];

        currentMonth = month;
    }

    @Override
    public int getCount() {
        return dayNumbers == null ? 0 : dayNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        try {
            return getCalendarItem(position);
        }catch (CalendarDataAdapterException e){
            return null;
        }
    }

    /**
     * Returns the shared currentMonth rather than a copy, so the next call overwrites the result.
     * Milliseconds are cleared as well.
     */
    public Calendar getCalendarItem(int position) {
        currentMonth.set(Calendar.DAY_OF_MONTH, dayNumbers[position]);
        // Zeroing the time makes each day midnight, which is what the before/after bound checks
        // and the exact-match lookup in the disabled list compare against.
        currentMonth.set(Calendar.HOUR_OF_DAY, 0);
        currentMonth.set(Calendar.MINUTE, 0);
        currentMonth.set(Calendar.SECOND, 0);
        currentMonth.set(Calendar.MILLISECOND, 0);
        return currentMonth;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {

            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.calendar_item_er, parent, false);

            holder.cell = (CalendarGridViewItem) convertView.findViewById(R.id.CalendarDayItem);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Must run before any addState in this call, since cell flags live in one static field
        // shared by all cells.
        holder.cell.clearState();

        // set date number
        int dayNumber = dayNumbers[position];
        // Zero or negative numbers are the leading blank cells.
        if (dayNumber > 0) {
            holder.cell.setDayNumber(dayNumbers[position]);

            // get calendar day date
            Calendar dayCal = getCalendarItem(position);
            String dateStringFrmt = DateFormatter.formatDate(dayCal.getTime());

            // Bounds compare full timestamps against midnight, so a minDate of 10:00 on the 5th
            // leaves the 5th disabled.
            boolean disabledDay = isDisabledDate(dayCal.getTime())
                    || isBeforeMinDate(dayCal)
                    || isAfterMaxDate(dayCal);

            if (calendarData.isWeekdaysOnly()) {
                int day = dayCal.get(Calendar.DAY_OF_WEEK);

                // Weekdays-only blocks Saturday and Sunday on top of the other checks.
                enabledDays[position] = !(disabledDay
                        || day == Calendar.SUNDAY || day == Calendar.SATURDAY);
            } else {
                enabledDays[position] = !disabledDay;
            }

            // Collects labels in the order selected, due, today, each followed by a space, ahead
            // of the readable date; a blocked day then gets the disabled label appended.
            String statedHint = "";

            // set today, due date and selected date styles
            if (calendarData.getSelectedDate() != null && CalendarUtils.isSameDayInZone(dayCal, calendarData.getSelectedDate())) {
                holder.cell.addState(CalendarGridViewItem.FLAG_SELECTED);
                statedHint += convertView.getResources().getString(R.string.shared_cdCalendarSelectedHint) + " ";
            }

            if (calendarData.getDueDate() != null && dateStringFrmt.equalsIgnoreCase(calendarData.getDueDate())) {
                holder.cell.addState(CalendarGridViewItem.FLAG_DUE);
                statedHint += convertView.getResources().getString(R.string.shared_cdCalendarDueDateHint) + " ";
            }

            if (calendarData.getTodayDate() != null && CalendarUtils.isSameDayInZone(dayCal, calendarData.getTodayDate())) {
                holder.cell.addState(CalendarGridViewItem.FLAG_TODAY);
                statedHint += convertView.getResources().getString(R.string.shared_cdCalendarTodayHint) + " ";
            }

            StringBuilder hintStringBuilder = new StringBuilder();

            hintStringBuilder.append(statedHint);

            hintStringBuilder.append(DateFormatter.format(dayCal.getTime(), DateFormatter.Format.ACCESSIBLE));

            String hintString = hintStringBuilder.toString();

            if (!enabledDays[position]) {
                StringBuilder disabledHint = new StringBuilder();
                disabledHint.append(hintString).append(" ").append(convertView.getResources().getString(R.string.shared_cdCalendarDisabledDateHint));
                hintString = disabledHint.toString();
            }

            convertView.setContentDescription(hintString);
            // Reporting the Button class lets accessibility services announce the cell as a
            // control.
            convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    try {
                        super.onInitializeAccessibilityNodeInfo(host, info);
                        info.setClassName(Button.class.getName());
                    }catch (CalendarDataAdapterException e){}
                }
            });
        } else {
            // Blank cells show no text, cannot be chosen and give no spoken description.
            holder.cell.setDayNumber(0);
            enabledDays[position] = false;
            convertView.setContentDescription("");
        }

        holder.cell.updateStyle(enabledDays[position]);

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        try {
            // Positions past the array fall back to the BaseAdapter default. Positions not yet
            // bound by getView read false, since the array starts all false.
            if (enabledDays == null || enabledDays.length <= position)
                return super.isEnabled(position);

            return enabledDays[position];
        }catch (CalendarDataAdapterException e){
            return false;
        }
    }

    private final boolean isBeforeMinDate(Calendar dayCal) {
        // A null bound means no limit on that side.
        return calendarData.getMinDate() != null && dayCal.before(calendarData.getMinDate());
    }

    private final boolean isAfterMaxDate(Calendar dayCal) {
        return calendarData.getMaxDate() != null && dayCal.after(calendarData.getMaxDate());
    }

    private final boolean isDisabledDate(Date dayCal) {
        try {
            // List.contains uses Date.equals, so a disabled date only matches a day stored at
            // exactly that midnight in the calendar's time zone.
            return calendarData.getDisabledDates() != null && calendarData.getDisabledDates().contains(dayCal);
        }catch (CalendarDataAdapterException e){
            return false;
        }
    }

    /**
     * Caches the day cell lookup on a recycled row view.
     */
    private static class ViewHolder {
        public CalendarGridViewItem cell;
    }
}
