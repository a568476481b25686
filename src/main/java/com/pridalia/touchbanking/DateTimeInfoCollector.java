/*
 * Adds four results to the report: a coded constant, the current time, and two keys from
 * ProviderNames. The time is taken in a coded zone and formatted in English with a coded pattern.
 * That pattern receives seven values, from year through millisecond.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeInfoCollector implements SecurityCheck {

	private static String formatDateTime() {
		String formattedDateTime;
		try{
			String timeZone = Integer.parseInt("0") != 0 ? null : StringDecoder.getChars(261, "");

			// TimeZone.getTimeZone falls back to GMT when the ID is not recognised.
			Calendar c = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
			Locale locale = Integer.parseInt("0") != 0 ? null : Locale.ENGLISH;
			String dateTimeString = Integer.parseInt("0") != 0 ? null : R$1.toString("", 141);
			Object[] dateTimeObj = Integer.parseInt("0") != 0 ? null : new Object[7];

			dateTimeObj[0] = Integer.parseInt("0") != 0 ? 1 : c.get(Calendar.YEAR);
			// Calendar months start at 0, so one is added and January becomes 1.
			dateTimeObj[1] = Integer.parseInt("0") != 0 ? 1
					: c.get(Calendar.MONTH) + 1;
			dateTimeObj[2] = Integer.parseInt("0") != 0 ? 1 : c
					.get(Calendar.DATE);
			dateTimeObj[3] = Integer.parseInt("0") != 0 ? 1 : c
					.get(Calendar.HOUR_OF_DAY);
			dateTimeObj[4] = Integer.parseInt("0") != 0 ? 1 : c
					.get(Calendar.MINUTE);
			dateTimeObj[5] = Integer.parseInt("0") != 0 ? 1 : c
					.get(Calendar.SECOND);
			dateTimeObj[6] = c.get(Calendar.MILLISECOND);
			formattedDateTime = String.format(locale, dateTimeString, dateTimeObj);
		} catch(Throwable t){
			// Any throwable during formatting, such as a pattern that does not fit the seven
			// arguments, makes the method return null, and null is then stored as the result.
			return null;
		}
		return formattedDateTime;
	}

	@Override
	public String getName() {
		return StringDecoder.getChars(1881, "");
	}

	@Override
	public void check(Context context, CheckReport report) {

		report.addResult(R$1.toString("", 172), StringDecoder.getChars(165, ""));

		if (Integer.parseInt("0") == 0)
			report.addResult(R$1.toString("", 1173), formatDateTime());

		report.addResult(R$1.toString("", 5), ProviderNames.getPrimaryKey());
		report.addResult(StringDecoder.getChars(315, ""),
				ProviderNames.getSecondaryKey());
	}
}
