/*
 * Handles the confirm button of a transfer dialog. After dismissing the dialog, it checks whether
 * the customer's profile is on hold and, if so, shows an alert with the on-hold message. Otherwise
 * it builds a FragmentRequestTask and registers it on the owning fragment. It then assembles
 * request parameters holding the chosen account's CFIID, saves that CFIID to the fragment's prefs,
 * and executes the task. A ProcessingException from any step ends the click without further
 * action.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

import com.android.volley.R$1;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.GetRiskStatusWSRs;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class TransferConfirmListener implements DialogInterface.OnClickListener {

	private final AccountDatePickerFragment owner;
	/**
	 * This is the account picked in the dialog; its CFIID is both sent with the request and stored
	 * in prefs.
	 */
	private final AccountData accountData;

	public TransferConfirmListener(AccountDatePickerFragment owner,AccountData account){
		this.owner = owner;
		this.accountData = account;
	}
	
	public void onClick(DialogInterface dialog, int which) {
		try {
			// hide dialog
			dialog.dismiss();
			
			// The stored risk status is a JSON string under a prefs key, parsed into
			// GetRiskStatusWSRs. Every Integer.parseInt("0") != 0 test here and below is false, so
			// each conditional yields its second operand.
			GetRiskStatusWSRs getRiskStatusWSRs = (GetRiskStatusWSRs) (Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null : JsonUtils
					.fromJson3(	(Integer.parseInt("0") != 0 ? null : ((BaseFragment) owner).prefs)
									.get((Integer.parseInt("0") != 0 ? null : XorStrings.getChars(
											(Integer.parseInt("0") != 0 ? null : 16),
											(Integer.parseInt("0") != 0 ? "" : "")))),
							GetRiskStatusWSRs.class)));

			// risk status: the stored one, else the one from the SSO data
			if (ValidationUtils.isProfileOnHold(	Integer.parseInt("0") != 0 ? null
							: (ValidationUtils.isNull(Integer.parseInt("0") != 0 ? null
							: getRiskStatusWSRs)) ? AccountDatePickerFragment.getSsoData(owner)
					.getGetRiskStatusWSRs() : getRiskStatusWSRs,
							Integer.parseInt("0") != 0 ? null : (Integer
									.parseInt("0") != 0 ? null : owner.getActivity()))) {
				String message = Integer.parseInt("0") != 0 ? null : (Integer
						.parseInt("0") != 0 ? null : owner.getResources()
						.getString(
								(Integer.parseInt("0") != 0 ? null: com.pridalia.fsvframework.R.string.profile_on_hold_msg)));
				String zeroVal = Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null
						: owner.getResources()
								.getString(
										(Integer.parseInt("0") != 0 ? null: com.pridalia.fsvframework.R.string.tn_transferfund_zeroSymbol)));
				
				// The on-hold text contains the zero-symbol string as a placeholder, and every
				// occurrence is replaced by a CE property value read from the SSO data.
				message = message.replace(
								zeroVal,
								Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null : BankingUtils.getCePropertyValue(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment.getSsoData(owner),
								R$1.toString(
										"",
										(Integer.parseInt("0") != 0 ? null : 56)))));

				//show risk alert
				AccountDatePickerFragment.showAlertDialog(Integer.parseInt("0") != 0 ? null : (Integer
						.parseInt("0") != 0 ? null : owner), null, message);

			} else {

				// The task is built with the general progress text, handed to the owner through
				// setSelectedAccount, and read back through getSelectedAccount at the end, so the
				// final execute runs this same instance.
				FragmentRequestTask requestTask = Integer.parseInt("0") != 0 ? null : new FragmentRequestTask(owner,
						owner.getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_general),
						XorStrings.getChars(57, ""));

				AccountDatePickerFragment
						.setSelectedAccount(
								Integer.parseInt("0") != 0 ? null : (Integer
										.parseInt("0") != 0 ? null : owner),
								requestTask);

				// Parameters reach the task as a one-element array of this list.
				ArrayList<NameValuePair> nameValuePairAry = Integer
						.parseInt("0") != 0 ? null : new ArrayList<NameValuePair>();

				// The first pair carries the CFIID of the account given to the constructor.
				nameValuePairAry
						.add((Integer.parseInt("0") != 0 ? null : new BasicNameValuePair(
								(Integer.parseInt("0") != 0 ? null : R$1.toString(
										"",
										(Integer.parseInt("0") != 0 ? null : 1961))),
								(Integer.parseInt("0") != 0 ? null : accountData
										.getCFIID()))));
				// The second pair uses a fixed key and a fixed value, independent of the account.
				nameValuePairAry
				.add((Integer.parseInt("0") != 0 ? null : new BasicNameValuePair(
								(Integer.parseInt("0") != 0 ? null : R$1.toString(
										"",
										(Integer.parseInt("0") != 0 ? null : 4))),
								(Integer.parseInt("0") != 0 ? null : R$1.toString("",
										(Integer.parseInt("0") != 0 ? null : 111))))));

				// The account data is logged as a string before the CFIID is saved and the request
				// starts.
				DebugLog.logObject(Integer.parseInt("0") != 0 ? null : R$1.toString("", 663 / 163),
						(Object) (Integer.parseInt("0") != 0 ? null : accountData.toString()));
						
				// remember the CFIID of the chosen account
				(Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? null : ((BaseFragment) owner).prefs))
					.put((Integer.parseInt("0") != 0 ? null : XorStrings.getChars(
							(Integer.parseInt("0") != 0 ? null : (Integer.parseInt("0") != 0 ? (256 / 256)
											: (867 / 247))),
							(Integer.parseInt("0") != 0 ? "" : ""))),
							Integer.parseInt("0") != 0 ? null : (Integer
									.parseInt("0") != 0 ? null : accountData
									.getCFIID()));
					
				(Integer.parseInt("0") != 0 ? null : AccountDatePickerFragment
						.getSelectedAccount(Integer.parseInt("0") != 0 ? null : (Integer
								.parseInt("0") != 0 ? null : owner)))
						.execute(new ArrayList[] { nameValuePairAry });
			}

		} catch (ProcessingException e) {
		}

	}

}
