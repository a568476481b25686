/*
 * Creates Calendar instances in one named time zone with the US locale. If the time zone ID is
 * unknown, getTimeZone falls back to GMT.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarProvider {

	public Calendar getCalendar() {
		return Calendar.getInstance(
				TimeZone.getTimeZone(Integer.parseInt("0")==0?R$1.toString("", 3):""), Locale.US);
	}

	public Calendar getGregorianCalendar() {
		return GregorianCalendar.getInstance(
				TimeZone.getTimeZone(Integer.parseInt("0")!=0?null:XorStrings.getChars(-46, "")),
				Locale.US);
	}

}
