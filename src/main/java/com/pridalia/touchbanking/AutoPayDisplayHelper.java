/*
 * Turns an e-bill autopay record into display text for the screen. Each public method matches the
 * record's amount code or "on" code against fixed code strings and returns a resource string, a
 * fixed text, or the fixed amount. buildAutoPaySummary joins the amount text and the timing text
 * into one sentence. getDueDateOption maps the days-before count to an entry of a string array.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;

import com.android.volley.R$1;
import com.pridalia.common.dto.GetEbillAutopay;
import com.pridalia.fsvframework.R;

public class AutoPayDisplayHelper {

	/**
	 * Codes are tried in a fixed order and the first match wins. The constant is the receiver of
	 * equals, so a null or unknown amount code gives an empty string rather than an exception. The
	 * last branch returns the raw fixed amount as text instead of a label.
	 */
	public static String getAmountDueLabel(Context context, GetEbillAutopay autoPayEbill) {
		if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(8, ""))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_minimumduetxt) ;
		} else if (((Integer.parseInt("0")!=0?"":R$1.toString("", 5))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_balanceduetxt) ;
		} else if (R$1.toString("", Integer.parseInt("0")!=0?1:1037).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_amountduetxt) ;
		} else if ((Integer.parseInt("0")!=0?null:XorStrings.getChars(92, "")).equals(autoPayEbill.getAutoPayAmountCode())) {
			return String.valueOf(autoPayEbill.getFixedAmount());
		}
		return "";
	}
	
	/**
	 * Same matching as getAmountDueLabel, but it picks the lower-case resource strings. An
	 * unmatched code returns an empty string.
	 */
	public static String getAmountDueLabelLowerCase(Context context, GetEbillAutopay autoPayEbill) {
		if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(58, ""))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_minimumduetxt_lower_case) ;
		} else if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(5, ""))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_balanceduetxt_lower_case) ;
		} else if (((Integer.parseInt("0")!=0?"":R$1.toString("", 187))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return context.getResources().getString(R.string.ap_amountduetxt_lower_case) ;
		} else if (((Integer.parseInt("0")!=0?"":R$1.toString("", 605))).equals(autoPayEbill.getAutoPayAmountCode())) {
			return String.valueOf(autoPayEbill.getFixedAmount());
		}
		return "";
	}

	/**
	 * Only one of the three codes depends on the record's days-before value, through
	 * getDueDateOption. The other two return constant texts.
	 */
	public static String getAutoPayOnLabel(Context context,
			GetEbillAutopay autoPayEbill) {
			if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(104, ""))).equals(autoPayEbill.getAutoPayOnCode())) {
				return R$1.toString("", 55);
			} else if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(44, ""))).equals(autoPayEbill.getAutoPayOnCode())) {
				return getDueDateOption(context, autoPayEbill) ;
			} else if ((Integer.parseInt("0")!=0?"":R$1.toString("", 1173)).equals(autoPayEbill.getAutoPayOnCode())) {
				return R$1.toString("", 6);
			} 
		return ""; 
	}

	/**
	 * Same structure as getAutoPayOnLabel, with its own constant texts for the two codes that do
	 * not use the due-date option.
	 */
	public static String getAutoPayOnText(Context context,
			GetEbillAutopay autoPayEbill) {
		if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(-37, ""))).equals(autoPayEbill.getAutoPayOnCode())) {
			return XorStrings.getChars(-31, "");
		} else if (((Integer.parseInt("0")!=0?null:XorStrings.getChars(47, ""))).equals(autoPayEbill.getAutoPayOnCode())) {
			return getDueDateOption(context, autoPayEbill) ;
		} else if ((Integer.parseInt("0")!=0?null:XorStrings.getChars(715, "")).equals(autoPayEbill.getAutoPayOnCode())) {
			return R$1.toString("", -45);
		}
		return "";
	}

	public static String buildAutoPaySummary(Context context, GetEbillAutopay autoPayEbill) {
		
		String autoPayAmount = "";
		// The amount part is filled only when the fixed amount, turned to text, is not blank.
		// Otherwise it stays empty and the summary starts with the prefix followed directly by the
		// space.
		if (!ValidationUtils.isBlank(String.valueOf(autoPayEbill.getFixedAmount()))) {

			// Every code except this one uses the lower-case label. This one builds a prefix
			// followed by a formatted amount.
			if (! ( (Integer.parseInt("0")!=0?"":R$1.toString("", 6)).equals(autoPayEbill.getAutoPayAmountCode()))) {
				String label = getAmountDueLabelLowerCase(context, autoPayEbill);
				autoPayAmount = label;
			} else {
				StringBuilder amountText = new StringBuilder().append(R$1.toString("", 187));
				String amntDue= getAmountDueLabel(context, autoPayEbill);
				// The text from getAmountDueLabel is parsed as a number, floored and formatted. So
				// this branch relies on that label being numeric text, such as the fixed amount.
				Double amountDue=ValidationUtils.parseDoubleClean(amntDue);
				amntDue=AmountFormatter.formatAmount(ValidationUtils.formatAmountFloor(amountDue)); 
				autoPayAmount = amountText.append(amntDue).toString();
			}
		}

		String autoPayOn = "";
		// A blank "on" code leaves the timing part empty, so the summary ends with the trailing
		// space.
		if (!ValidationUtils.isBlank(autoPayEbill.getAutoPayOnCode())) {
			 autoPayOn = getAutoPayOnText(context, autoPayEbill);
		} 

		// The result is prefix + amount part + " " + timing part.
		return new StringBuilder().append(XorStrings.getChars(Integer.parseInt("0")!=0?1:4, "")).append(autoPayAmount).append(" ").append(autoPayOn).toString();
	}
	
	private static String getDueDateOption(Context context, GetEbillAutopay autoPayEbill) {
		Resources res = context.getResources();
		String[] dates = Integer.parseInt("0")!=0?null:res.getStringArray(R.array.ap_due_dates_options);
		Integer option = autoPayEbill.getNumberOfDaysBefore();
		// The switch unboxes option, so a null days-before value throws NullPointerException.
		// Values 1 to 5 pick dates[option-1]; for example, 3 returns dates[2]. Any other value
		// returns an empty string, and 5 needs an array of at least five entries.
		switch (option) {
			case 1: return dates[0];
			case 2: return dates[1];
			case 3: return dates[2];
			case 4: return dates[3];
			case 5: return dates[4];
		}
		return "";
	}
	
}
