/*
 * Handles Next on the contact picker using state it shares with its owner: the session's SSO data
 * is copied into the owner's ssoData, then the owner's shared selection and validation choose the
 * route, and both routes that leave the screen pass the selection on in a Bundle.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.View;

import com.android.volley.R$1;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AppState;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

/**
 * next button click listener
 *
 *
 */
public class ContactNextClickListener implements android.view.View.OnClickListener {

	final RequestMoneyContact owner;
	public ContactNextClickListener(
			final RequestMoneyContact RequestMoneyContact) {
		super();
		owner = RequestMoneyContact;

	}

	@Override
	public void onClick(final View view) {
		/*
		 * Opens AddContact while a selected contact still needs details
		 * (or shows the on-hold alert), otherwise hands the selection back
		 * to RequestMoney.
		 */

		String popSsoDataStr = R$1.toString("", -33);
		SessionState2 sessionStateData = SessionState2.getInstance();
		// Kept on the owner so the risk checks and the alert text below read the same data.
		owner.ssoData =  (PopSsoData)sessionStateData.getAttribute(popSsoDataStr);
		if (!BankingUtils.isEmptyList(owner.selectedContacts)
				&& owner.isAddnewContactRequired()) {
			// AddContact opens only when there is no fraud risk status or the status is approved;
			// any other case shows the on-hold text, with a profile property put in place of its
			// placeholder.
			if(!BankingUtils.hasFraudRiskStatus(owner.ssoData, owner.getActivity()) || BankingUtils.hasApprovedRiskStatus(owner.ssoData))
			{
			AddContact addContactFragment = new AddContact();

			Bundle _bundle = new Bundle();
			_bundle.putSerializable(R$1.toString("", -47),
					RequestMoneyContact.class);
			_bundle.putSerializable(R$1.toString("", 189), owner.selectedContacts);
			addContactFragment.setArguments(_bundle);
			owner.replaceFragment(addContactFragment, AppState
					.getInstance().getLayoutMode(), true);
			}else{
			owner.showAlert(XorStrings.getChars(6,""), owner.getResources().getString(R.string.profile_on_hold_msg).replace(R$1.toString("", 6), BankingUtils.getCePropertyValue(owner.ssoData, R$1.toString("", 3))));

		}
		} else {

			DebugLog2.logVerbose(XorStrings.getChars(10,""), XorStrings.getChars(-69,""));
			Bundle _bundle = new Bundle();

			_bundle.putSerializable(XorStrings.getChars(67, ""), owner.selectedContacts);
			// RequestMoney is found by using its class name as the tag; if it is absent the
			// selection is not delivered, yet the back stack is still popped.
			RequestMoney requestFragment = (RequestMoney) owner
					.getActivity().getSupportFragmentManager().findFragmentByTag(RequestMoney.class.getName());

			if (requestFragment != null) {
				requestFragment.onRecurring(_bundle);
			}

			owner.getActivity().getSupportFragmentManager().popBackStack();

		}

	}

}
