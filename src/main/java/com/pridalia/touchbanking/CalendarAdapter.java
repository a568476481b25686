/*
 * Builds and shows a month grid for picking a date, with days outside an allowed window greyed out
 * and not clickable. The constructor works out the selectable window, then buildMonth fills cells
 * with one encoded string per grid slot: trailing days of the previous month, every day of the
 * requested month, then leading days of the next month. The grid that hosts the adapter calls
 * getCount and getView. getView splits each string back into its parts and styles the cell from
 * its marker. A tap on a clickable cell reaches onClick, which reformats the cell's tag and hands
 * it to the owning DurationFragment in a Bundle.
 */
package com.pridalia.touchbanking;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The adapter is also the click listener for every clickable day cell, so onClick receives
 * whichever cell view was tapped.
 */
public class CalendarAdapter extends BaseAdapter implements View.OnClickListener
{
  /** Date format. */
	private final SimpleDateFormat dateFormat = new SimpleDateFormat(
			XorStrings.getChars(19, ""), Locale.US);
  /** Fragment. */
	private Fragment fragment;
  /** Minimum Date. */
	private Date minDate;
  /** Maximum Date. */
	private Date maxDate;
	private boolean isEnabled = true;
	
	private final String[] weekdayLabels = {R$1.toString("", 110), XorStrings.getChars(-32, ""), R$1.toString("", -8),
			R$1.toString("", 209), XorStrings.getChars(-2, ""), XorStrings.getChars(21, ""), R$1.toString("", 6)};
	/**
	 * Indexed by zero-based month, so getMonthName(0) is the first entry and getMonthName(11) the
	 * last.
	 */
	private final String[] monthNames = {R$1.toString("", 39), R$1.toString("", 23),
			R$1.toString("", 7), R$1.toString("", -11), XorStrings.getChars(58, ""), R$1.toString("", 165),
			XorStrings.getChars(138, ""), R$1.toString("", 49), R$1.toString("", -36),
			XorStrings.getChars(5, ""), XorStrings.getChars(83, ""), R$1.toString("", 943)};
	private int dayOfMonth;
	private int dayOfWeek;
	/**
	 * Each entry joins the day number, a marker, the month name, the year and the weekday name.
	 * getView reads these back as parts 0 to 4, and part 1 picks the styling branch.
	 */
	private final List<String> cells;
	/**
	 * February is stored as 28; buildMonth adds the leap day itself, both for February and for the
	 * previous-month tail shown before March.
	 */
	private final int[] monthLengths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
	
	private EncryptedPreferences paramProvider;
	private ArrayList<NameValuePair> params;
	private int daysInMonth;
	/**
	 * Holds the tag of the last tapped cell, in the same day, month and year order that getView
	 * writes.
	 */
	private String selectedDate;
	/**
	 * Chooses how onClick returns the date: popping the back stack up to
	 * FrequencyDurationFragment, or pressing back once.
	 */
	private boolean popOnSelect;
	private Bundle args;
	private PayeeDetails payeeDetails;
	/**
	 * When present, days before this date are also marked out of range in buildMonth.
	 */
	private Date eapDate;
	
  private static final String className=CalendarAdapter.class.getSimpleName();
	
	private int currentMonth;
	private int currentYear;
	private Calendar currentCalendar;
  /** Calendar grid cell*/
  private PridaliaCustomTextview dayCell;


	/**
	 * month is one-based, 1 to 12. The order of steps matters: payeeDetails must be set before
	 * getEapDate reads it, and minDate, maxDate and cells must exist before buildMonth compares
	 * and appends. paramProvider must be set before addParams reads from it.
	 */
	public CalendarAdapter(Fragment fragment,int flag, int month, int year, EncryptedPreferences paramProvider, boolean popOnSelect, Bundle args, PayeeDetails payeeDetails) 
  {
		this.fragment = fragment;
		this.paramProvider = paramProvider;
		this.popOnSelect = popOnSelect;
		this.args = args;
		this.payeeDetails = payeeDetails;
		this.eapDate = getEapDate();
		initDateRange();
		cells = new ArrayList<String>();
		
		
		final Calendar calendar = new CalendarProvider().getCalendar();
		currentCalendar=new CalendarProvider().getCalendar();
		currentMonth = currentCalendar.get(Calendar.MONTH) + 1; 
		currentYear = currentCalendar.get(Calendar.YEAR);
		
		setDayOfMonth(calendar.get(Calendar.DAY_OF_MONTH));
		setDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
		buildMonth(month,year);
		addParams();
	}
	
	/**
	 * Appends to cells without clearing them, so each call adds another set of rows; the
	 * constructor calls it once. month is one-based and is turned into a zero-based index for the
	 * name and length tables.
	 */
	private final void buildMonth(int month,int year)
  	{
		int previousMonth;
		int lastPreviousDay;
		int previousYear;
		int nextMonth;
		int nextYear;
		
		final int monthIndex = month - 1;
		getMonthName(monthIndex);
		daysInMonth = getMonthLength(monthIndex);
		
		final GregorianCalendar gregorianCalendar = (GregorianCalendar) new CalendarProvider().getGregorianCalendar();
		gregorianCalendar.set(year, monthIndex, 1);

		// December and January wrap the year. December's next month is January of year + 1.
		// January's previous month is December of year - 1, with 31 days.
		if (monthIndex == 11) {
			previousMonth = monthIndex - 1;
			lastPreviousDay = getMonthLength(previousMonth);
			previousYear = year;
			nextMonth = 0;
			nextYear = year + 1;
		} else if (monthIndex == 0) {
			previousYear = year - 1;
			nextYear = year;
			lastPreviousDay = getMonthLength(11);
			nextMonth = 1;
			previousMonth = 11;
		} else {
			previousMonth = monthIndex - 1;
			nextMonth = monthIndex + 1;
			previousYear = year;
			nextYear = previousYear;
			lastPreviousDay = getMonthLength(previousMonth);
		}

		final int firstDay = gregorianCalendar.get(Calendar.DAY_OF_WEEK);
		// Calendar.SUNDAY is 1, so a month starting on Sunday gets no lead cells and one starting
		// on Saturday gets six.
		final int leadNum = firstDay - 1;

		// Leap years are tested on the target year. A leap February gets 29 days, and a leap March
		// gets a tail ending on the 29th rather than the 28th.
		if (gregorianCalendar.isLeapYear(gregorianCalendar.get(Calendar.YEAR))) {
			if (month == (Calendar.FEBRUARY + 1))
				daysInMonth = daysInMonth + 1;
			else if (month == (Calendar.MARCH + 1))
				lastPreviousDay = lastPreviousDay + 1;
		}

		// Trailing days of the previous month before the first weekday
		for (int ii = 0; ii < leadNum; ii++) {
			// The tail counts up to the last day of the previous month. For example, with 30 days
			// and leadNum 3, ii = 0, 1 and 2 give 28, 29 and 30.
			final String dayName = getDayOfWeekName(new StringBuilder()
					.append(String.valueOf(lastPreviousDay - leadNum + 1 + ii))
					.append("").append(getMonthName(previousMonth))
					.append("").append(previousYear).toString());
			cells.add(new StringBuilder().append(
					String.valueOf(lastPreviousDay - leadNum + 1 + ii))
					.append(XorStrings.getChars(82, ""))
					.append(getMonthName(previousMonth))
					.append("").append(previousYear)
					.append("")
					.append(dayName)
					.toString());
		}

		// Days of the displayed month, marked by whether they lie in the selectable range
		for (int ii = 1; ii <= daysInMonth; ii++) {
			final String dateText = new StringBuilder().append(String.valueOf(ii)).append("")
					.append(getMonthName(monthIndex)).append("").append(year).toString();
			getDayOfWeek(dateText);
			BankingUtils.reformatDateCompact(dateText);
			// The displayed day is parsed into a Date so that it can be checked against the
			// selectable window below.
			Date currentCalanderDate= ValidationUtils.parseDateSafe(BankingUtils.reformatDateCompact(dateText));
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat(XorStrings.getChars(5, ""),Locale.US);
			simpleDateFormat.format(new Date());
			final String dayName = getDayOfWeekName(dateText);
			// A day gets the out-of-range marker if it is before minDate, after maxDate, or before
			// eapDate when that is set. Otherwise it gets the selectable marker.
			if(currentCalanderDate.before(minDate) || currentCalanderDate.after(maxDate) || (eapDate!=null && currentCalanderDate.before(eapDate)))
				cells.add(new StringBuilder().append(String.valueOf(ii)).append(XorStrings.getChars(1271, ""))
					.append(getMonthName(monthIndex)).append("")
					.append(year).append("")
					.append(dayName).toString());
			else
				cells.add(new StringBuilder().append(String.valueOf(ii))
						.append(R$1.toString("", -4)).append(getMonthName(monthIndex))
						.append("").append(year).append("")
						.append(dayName)
						.toString());
		}

		// Leading days of the next month until the last week is full
		for (int ii = 0; ii < (cells.size() % 7); ii++) {
			// The loop bound is re-read after each add, so padding goes on until the count reaches
			// a multiple of 7. For example, from 36 cells: 0<1, 1<2 and so on up to 5<6 add six
			// cells, then 6<0 fails at 42. A count already divisible by 7 gets no padding.
			final String dayName = getDayOfWeekName(new StringBuilder().append(String.valueOf(ii + 1)).append("")
					.append(getMonthName(nextMonth)).append("").append(nextYear).toString());
			cells.add(new StringBuilder().append(String.valueOf(ii + 1)).append(XorStrings.getChars(4, ""))
					.append(getMonthName(nextMonth)).append("").append(nextYear)
					.append("").append(dayName)
					.toString());
		}

	}
	
	/**
	 * Returns true only when the year passes the 400/4/100 rule and the month, read from
	 * Date.getMonth plus one, is 2 or less.
	 */
	private static boolean isLeapYear(final Date date)  {
		try
	    {
		final int year = date.getYear();
		return (year % 400 == 0 || (year % 4 == 0 && year % 100 != 0)) && date.getMonth()+1 <= Calendar.FEBRUARY + 1;
        }catch (ReservedFlowException e) {
	    	return false;
	    }
	}
	
	/**
	 * Expects a zero-based index from 0 to 11.
	 */
	private final String getMonthName(final int id) {
		try
	    {
	    	return monthNames[id];
	    }catch (ReservedFlowException e) {
	    	return null;
	    }
	}
	
	/**
	 * Returns null when there is no payeeDetails, or when DateUtils.notEqualsIgnoreCase rejects
	 * the text. Otherwise it returns whatever DateUtils.parseDate produces.
	 */
	private final Date getEapDate(){
		
		Date date=null;
		if(payeeDetails!=null){
			final String eapDateText = payeeDetails.getEapDate();
			if(DateUtils.notEqualsIgnoreCase(eapDateText))
				date=DateUtils.parseDate(eapDateText);
		}
		return date;
	}
	
	/**
	 * Expects a zero-based index from 0 to 11 and returns the non-leap length.
	 */
	private final int getMonthLength(final int id)  {
		try
	    {
	    	return monthLengths[id];
	    }catch (ReservedFlowException e) {
	    	return 0;
	    }
	}
	
	/**
	 * The window runs from the current moment to one day short of twenty years ahead. For example,
	 * run on 15 June, maxDate is 14 June twenty years on. The month there is after February, so
	 * isLeapYear is false for both dates and there is no extra shift.
	 */
	private final void initDateRange() {
		final Date todaysDate = new Date();
		final Calendar calendar = new CalendarProvider().getGregorianCalendar();
		calendar.setTime(todaysDate);
		minDate = calendar.getTime();
		// clear() followed by setTime starts the second computation again from today, so the
		// shifts on the next lines do not affect minDate.
		calendar.clear();
		calendar.setTime(todaysDate);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		calendar.add(Calendar.YEAR, 20);
		maxDate = calendar.getTime();
		// If either end falls in January or February of a year that isLeapYear accepts, maxDate
		// moves back one more day.
		if(isLeapYear(minDate) || isLeapYear(maxDate))
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		maxDate = calendar.getTime();
		// Logs both ends of the window at warning level.
		Logger2.logWarning(R$1.toString("", 58),new StringBuilder().append(R$1.toString("", 3)).append(minDate.toString()).toString());
		Logger2.logWarning(R$1.toString("", 209),new StringBuilder().append(XorStrings.getChars(5, "")).append(maxDate.toString()).toString());
	}
	
	private final void setDayOfMonth(final int day)  {
		try
	    {
	    	dayOfMonth = day;
	    }catch (ReservedFlowException e) {
	    }
	}
	
	/**
	 * Parses the date in a fixed time zone and returns the long weekday name in the device's
	 * default locale. If parsing fails, the calendar keeps the current time, so the result is
	 * today's weekday.
	 */
	public String getDayOfWeekName(final String date) {
		SimpleDateFormat simpleDateformat = new SimpleDateFormat(XorStrings.getChars(-67, ""), Locale.US);
		simpleDateformat.setTimeZone(TimeZone.getTimeZone(XorStrings.getChars(77, "")));
		final Calendar currentCalendar = new CalendarProvider().getCalendar();
		currentCalendar.setTimeZone(TimeZone.getTimeZone(R$1.toString("", 2)));
		try {
			currentCalendar.setTime(simpleDateformat.parse(date));
		} catch (final ParseException e) {
			XorStrings.getChars(3355, "");
	    	StringBuilder builder=new StringBuilder();
			builder.append(R$1.toString("", 243));
			builder.append(e.getMessage() );
			builder.toString();
		} catch (final Exception e) {
			XorStrings.getChars(171, "");
	    	StringBuilder builder=new StringBuilder();
			builder.append(R$1.toString("", 1683));
			builder.append(e.getMessage() );
			builder.toString();
		}
		return currentCalendar.getDisplayName(Calendar.DAY_OF_WEEK,Calendar.LONG, Locale.getDefault());
	}
	
	/**
	 * Replaces params with a new list each call, holding one pair whose value is read from
	 * paramProvider.
	 */
	public void addParams() {
		
		params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(R$1.toString("", 23), paramProvider.getValue(XorStrings.getChars(-3, ""))));
	}
	
	public void setDayOfWeek(final int day)  {
		try
	    {
	    	dayOfWeek = day;
	    }catch (ReservedFlowException e) {
	    }
	}
	
	/**
	 * Returns Calendar.DAY_OF_WEEK, from 1 for Sunday to 7 for Saturday. An unparseable date falls
	 * back to today's weekday, as in getDayOfWeekName.
	 */
	public int getDayOfWeek(final String date) {
		SimpleDateFormat simpleDateformat = new SimpleDateFormat(XorStrings.getChars(49, ""), Locale.US);
		final Calendar currentCalendar = new CalendarProvider().getCalendar();
		try {
			currentCalendar.setTime(simpleDateformat.parse(date));
		} catch (final ParseException e) {
			XorStrings.getChars(5, "");
	    	StringBuilder builder=new StringBuilder();
			builder.append(R$1.toString("", 15));
			builder.append(e.getMessage() );
			builder.toString();
		} catch (final Exception e) {
			R$1.toString("", 30);
	    	StringBuilder builder=new StringBuilder();
			builder.append(XorStrings.getChars(135, ""));
			builder.append(e.getMessage() );
			builder.toString();
		}
		return currentCalendar.get(Calendar.DAY_OF_WEEK);
	}
	
	
	

	@Override
	public int getCount() {
		try
	    {
	    	return cells.size();
	    }catch (ReservedFlowException e) {
	    	return 0;
	    }
	}

	@Override
	public Object getItem(final int idx)  {
		try
	    {
	    	return getItemText(idx);
	    }catch (ReservedFlowException e) {
	    	return null;
	    }
	}

	public String getItemText(final int idx)  {
		try
	    {
	    	return cells.get(idx);
	    }catch (ReservedFlowException e) {
	    	return null;
	    }
	}

	@Override
	public long getItemId(final int idx) {
		return idx;
	}

	@Override
	public View getView(final int position, View convertView,final ViewGroup parent) {
		if (convertView == null)
			convertView = ((LayoutInflater) fragment.getActivity().getSystemService(R$1.toString("", 4)))
					.inflate(R.layout.bp_sm_calendar_grid, parent,false);
		// dayCell is rebound on every call, so it refers only to the view most recently bound.
		dayCell = (PridaliaCustomTextview) convertView.findViewById(R.id.calendar_day_gridcell);
		
		final String day = cells.get(position);
		final String[] dayStringParts = day.split("");
		
		final String day_no=dayStringParts[0];
		final String month=dayStringParts[2];
		final String year=dayStringParts[3];
		// idate joins day, month and year with no separators. It is compared without regard to
		// case against today's date produced by formatter, and a match means the cell is today.
		final String idate = day_no+ month+ year;
		final CalendarProvider cal = new CalendarProvider();
		final Calendar cValue = cal.getCalendar();
		final DateFormat formatter = new SimpleDateFormat(R$1.toString("", -57));
		final String nowdate = formatter.format(cValue.getTime());
		dayCell.setText(day_no);
		// onClick parses this tag, so its layout must match the pattern used by dateFormat in
		// onClick.
		dayCell.setTag(new StringBuilder().append(day_no).append("").append(month).append("").append(year).toString());
		
		// Cells with this marker are shown in the non-selectable colour and made unclickable.
		// Today still gets the highlighted text and orange border.
		if (dayStringParts[1].equals(XorStrings.getChars(18, "")))
		{
			dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(),
					R.color.calendar_non_select_dates, fragment.getActivity()));
			dayCell.setClickable(false);
			if (idate.equalsIgnoreCase(nowdate))
			{
				dayCell.setText(ResourceUtils.toHtml(new StringBuilder().append(R$1.toString("", 6))
						.append(day_no)
						.append(XorStrings.getChars(299, "")).toString()));
				// On Lollipop MR1 and later, getDrawable takes the activity theme. setBackground
				// needs Jelly Bean or later, and older releases fall back to
				// setBackgroundDrawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
				{
					dayCell.setBackground(fragment.getResources().getDrawable(
							R.drawable.bp_calendar_unselect_orange_border,fragment.getActivity().getTheme()));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(),R.color.calendar_current_date,fragment.getActivity()));
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
				{
					dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_unselect_orange_border));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(), R.color.calendar_current_date,fragment.getActivity()));
				}
				else
				{
					dayCell.setBackgroundDrawable(fragment.getResources()
							.getDrawable(R.drawable.bp_calendar_unselect_orange_border));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(), R.color.calendar_current_date,fragment.getActivity()));
				}
			}
			// The spoken description for this branch alone gets an extra suffix after the weekday
			// name.
			dayCell.setContentDescription(new StringBuilder()
				.append(day_no).append(" ")
				.append(month).append(" ").append(year).append(" ")
				.append(dayStringParts[4])
				.append(R$1.toString("", -56))
				.toString());
		}
		
		// Cells with the selectable marker get the normal day colour, a click listener, and either
		// the orange today border or the plain cell border.
		if (dayStringParts[1].equals(XorStrings.getChars(4, "")))
		{
			dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources()
					,R.color.calendar_text_days,fragment.getActivity()));
			if (idate.equalsIgnoreCase(nowdate))
			{
				dayCell.setText(ResourceUtils.toHtml(new StringBuilder().append(R$1.toString("", 5))
						.append(day_no)
						.append(R$1.toString("", 731)).toString()));
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
				{
					dayCell.setBackground(fragment.getResources().getDrawable(
							R.drawable.bp_calendar_unselect_orange_border,fragment.getActivity().getTheme()));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(),R.color.calendar_current_date,fragment.getActivity()));
				} else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				{
					dayCell.setBackgroundDrawable(fragment.getResources()
							.getDrawable(R.drawable.bp_calendar_unselect_orange_border));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(), R.color.calendar_current_date,fragment.getActivity()));
				}
				else
				{
					dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_unselect_orange_border));
					dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(), R.color.calendar_current_date,fragment.getActivity()));
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
					dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_cell_border, fragment.getActivity().getTheme()));
				else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
					dayCell.setBackgroundDrawable(fragment.getResources().getDrawable(
							R.drawable.bp_calendar_cell_border));
				else
					dayCell.setBackground(fragment.getResources().getDrawable(
							R.drawable.bp_calendar_cell_border));
			}
			dayCell.setOnClickListener(this);
			dayCell.setContentDescription(new StringBuilder().append(day_no).append(" ").append(month).append(" ").append(year).append(" ").append(dayStringParts[4]).toString());
		}

		// This marker chooses the rush-day borders, the orange variant when the cell is today, and
		// the cell stays clickable.
		if (dayStringParts[1].equals(XorStrings.getChars(3, ""))) {
			dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(),
					R.color.calendar_text_days, fragment.getActivity()));
			if (idate.equalsIgnoreCase(nowdate)) {
				dayCell.setText(ResourceUtils.toHtml(new StringBuilder().append(XorStrings.getChars(3, ""))
						.append(day_no)
						.append(XorStrings.getChars(45, "")).toString()));
		
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
					dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_rush_day_orange_border,fragment.getActivity().getTheme()));
			
				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					dayCell.setBackground(fragment.getResources()
						.getDrawable(R.drawable.bp_calendar_rush_day_orange_border));
				} else {
					dayCell.setBackgroundDrawable(fragment.getResources()
						.getDrawable(R.drawable.bp_calendar_rush_day_orange_border));
				}
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
					dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_rush_day_border,fragment.getActivity().getTheme()));

				} else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					dayCell.setBackground(fragment.getResources()
						.getDrawable(R.drawable.bp_calendar_rush_day_border));
				} else {
					dayCell.setBackgroundDrawable(fragment.getResources()
							.getDrawable(R.drawable.bp_calendar_cell_border));
	
				}
			}

			dayCell.setOnClickListener(this);
			dayCell.setContentDescription(new StringBuilder().append(day_no).append(" ").append(month)
					.append(" ").append(year).append(" ").append(dayStringParts[4]).toString());
		}

		// This marker chooses the selected-cell borders, the orange variant for today, and always
		// wraps the day number in markup before styling it.
		if (dayStringParts[1].equals(R$1.toString("", 45))) {
            if (idate.equalsIgnoreCase(nowdate)) {
        	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
				dayCell.setBackground(fragment.getResources().getDrawable(
						R.drawable.bp_calendar_selected_cell_orange_border,fragment.getActivity().getTheme()));
        	else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    			dayCell.setBackground(fragment.getResources()
    				.getDrawable(R.drawable.bp_calendar_selected_cell_orange_border));
        	else
                dayCell.setBackgroundDrawable(fragment.getResources()
        				.getDrawable(R.drawable.bp_calendar_selected_cell_orange_border));
            } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
				dayCell.setBackground(fragment.getResources().getDrawable(
						R.drawable.bp_calendar_selected_cell_border, fragment.getActivity().getTheme()));
			else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
				dayCell.setBackgroundDrawable(fragment.getResources().getDrawable(
						R.drawable.bp_calendar_selected_cell_border));
			else
				dayCell.setBackground(fragment.getResources().getDrawable(R.drawable.bp_calendar_selected_cell_border));
            }

            dayCell.setText(ResourceUtils.toHtml(new StringBuilder().append(XorStrings.getChars(93, ""))
            		.append(day_no)
            		.append(R$1.toString("", 6)).toString()));
            dayCell.setTextColor(ResourceUtils.getColor(fragment.getResources(), R.color.calendar_text_days,fragment.getActivity()));
			dayCell.setOnClickListener(this);
			dayCell.setContentDescription(new StringBuilder().append(day_no).append(" ").append(month)
			.append(" ").append(year)
			.append(" ")
			.append(dayStringParts[4]).toString());
		}
		return convertView;
	}

	@Override
	public void onClick(final View view) {
		
			selectedDate = (String) view.getTag();
		try {
			
			final SimpleDateFormat format = new SimpleDateFormat(R$1.toString("", 5),
					Locale.US);
			final SimpleDateFormat dateFormat = new SimpleDateFormat(R$1.toString("", 3), Locale.US);
			
			final Date date = dateFormat.parse(selectedDate);
			final String formattedDate = format.format(date);
			
			final String formattedDate_date = ValidationUtils.formatDateFromString(formattedDate);
			if(popOnSelect)
			{
				// Each path builds a new Bundle, replacing the one passed to the constructor.
				args=new Bundle();
				args.putString(R$1.toString("", 48), formattedDate_date);
				args.putString(XorStrings.getChars(525, ""), XorStrings.getChars(-7, ""));
				((DurationFragment)fragment).onActivityResult(args);
				// POP_BACK_STACK_INCLUSIVE removes the FrequencyDurationFragment entry as well as
				// everything above it.
				fragment.getActivity().getSupportFragmentManager().popBackStack(FrequencyDurationFragment.class.getName(),FragmentManager.POP_BACK_STACK_INCLUSIVE);
			}
			else {
				args = new Bundle();
				args.putBoolean(R$1.toString("", 35), true);
				args.putString(XorStrings.getChars(4, ""), formattedDate_date);
	
				// On this path the back press runs before the result is delivered, the reverse of
				// the order in the popOnSelect path.
				fragment.getActivity().onBackPressed();
				((DurationFragment)fragment).onActivityResult(args);
			}
		} catch (final Exception e) {
			XorStrings.getChars(6, "");
			StringBuilder builder=new StringBuilder();
			builder.append(XorStrings.getChars(53, ""));
			builder.append(e.getMessage());
			builder.toString();
		}
	}


    /**
     * A callback carrying a selected maturity date with its account and amount details.
     */
    public interface DateSelectListener
	{
		public void onSelect(String maturityDate, String accountId, Double availableBalanace, String baseAmount, String interestAmount, String termMonth, Double principalAmount);
	}

}
