/*
 * Turns an amount given as a whole number of cents into a locale-formatted currency string.
 * formatAmount strips the input with a regex, parses it as a long, divides by 100 and formats it
 * with a fixed locale and pattern. It may add a suffix from getCurrencySuffix, and
 * isValidAmountFormat decides between the formatted value and a truncated raw string.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AmountFormatter
{
    private static final String logTag=AmountFormatter.class.getCanonicalName();
	private static Locale locale = new Locale (StringDecoder.getChars(213, ""), StringDecoder.getChars(2745, ""));

	/**
	 * Example: 12345 pennies gives 123.45, and 7 gives 0.07.
	 */
	private static final double toCurrencyUnits(long pennies){
		return pennies/100.0;
	}
	
	public static final String formatAmount(String amount){
		
		if (ViewHelper.isBlank(amount)) {
			return StringDecoder.getChars(62, "");
		}
		String dollars = amount.replaceAll(R$1.toString("", 69), "");
		String input = amount.trim ();
		
		String result=input;
		if (dollars.length()>0){
		
			boolean hasSuffix = dollars.endsWith("");
			// Long.parseLong throws NumberFormatException if the stripped text holds anything but
			// an optional sign and digits, or exceeds the long range; nothing here catches it.
			long pennies=Long.parseLong(dollars);
			double currency=toCurrencyUnits(pennies);
			NumberFormat formatter = NumberFormat.getInstance(locale);
            DecimalFormat df = (DecimalFormat)formatter;
			df.applyPattern(StringDecoder.getChars(39, ""));
			
			input = amount.trim();
			if (isValidAmountFormat(input, 2)) {
				result = hasSuffix?formatter.format(currency)+getCurrencySuffix (dollars):df.format(currency);
			}
			else if (amount.trim().length() >= 14)
			{
				// Input that fails the format check and is 14 or more characters long is cut to
				// its first 14 characters; shorter input keeps its trimmed form.
				result = amount.trim().substring(0, 14);
			}

			Logger3.logWarning(logTag,StringDecoder.getChars(-72, "")+result);
		}
		return result;
	}

	private static final boolean isValidAmountFormat(String amount, int size) {
		int count = 0;
		Pattern pattern = Pattern.compile("");
		Matcher matcher = pattern.matcher(amount);

		while (matcher.find()) {
			count++;
		}

		if (count == size) {
			String[] amountArr = amount.split("");
			if (amountArr != null && amountArr[0].length() == 3) {
				if (amount.length() >= 14) {
					return false;
				}
			}
			
		}
		return true;
	}
	public static final String stripSeparators(String amount){
		return !ViewHelper.isBlank(amount)?amount.replaceAll(R$1.toString("", 205), ""):amount;
	}

	private static final String getCurrencySuffix(String dollars) {
		try {
			if (dollars.endsWith(R$1.toString("", 63))) {
				return R$1.toString("", 6);
			} else if (dollars.endsWith("")) {
				return "";
			}
			return "";
		} catch (DecodeException e) {
			return null;
		}
	}

}
