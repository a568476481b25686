/*
 * Manages the contact selection for a money request: selected contacts live in a static list and
 * are mirrored as removable buttons in a flow layout. ProcessForRequestMoney wires the screen in
 * order (limit, footer listener, Next button, initial display). diplaySelectedContactsFromList
 * reloads the selection from the fragment arguments or from a result Bundle that onActivityResult
 * stored. ContactNextClickListener and RemoveContactClickListener act on the same list from
 * outside.
 */
package com.pridalia.popmoney.fragment;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AcctToken;
import com.pridalia.common.dto.CardToken;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.EmailToken;
import com.pridalia.common.dto.PhoneToken;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the contacts to request money from and hands the
 * selection back to the request money screen.
 */
public class RequestMoneyContact extends AbstractContact implements AddContact.OnActivityContactResult {

	/**
	 * Static, so the selection outlives this fragment instance and is shared by every instance;
	 * diplaySelectedContactsFromList may replace the whole list with one read from a Bundle.
	 */
	public static ArrayList<Contact> selectedContacts = new ArrayList<Contact>();
	/**
	 * Upper bound checked by isContactSelectionAllowed; stays 10 unless the session supplies a
	 * non-zero number.
	 */
	public int contactLimit = 10;
	/**
	 * Set by onActivityResult and consumed once by diplaySelectedContactsFromList, which nulls it
	 * after reading.
	 */
	private Bundle resultBundle;
	/**
	 * Filled by ContactNextClickListener from the session before its risk checks.
	 */
	PopSsoData ssoData = null;
	private final void AdjustNextButtonPosition(View view) {
		final PridaliaCustomListView listView = (PridaliaCustomListView)view.findViewById(getContactListId());
		final PridaliaCustomLinearlayout footerLayout = (PridaliaCustomLinearlayout)view.findViewById(R.id.buttonLayout);
		final PridaliaCustomRelativeLayout parentLayout= (PridaliaCustomRelativeLayout)view.findViewById(R.id.parentContainer);

		listView.addOnLayoutChangeListener(new LayoutChangeListener(this, listView, footerLayout, parentLayout));
	}


/**
 * Holds one button per selected contact; it is assigned in ProcessForRequestMoney and is null
 * until then.
 */
private PridaliaCustomLinearlayout flowLayout =null;
/**
 * Parses the session value into contactLimit: "5" gives 5, while "0" or a non-numeric string keeps
 * the current limit.
 */
private final void GetTotalAllowedContactsLimit() {
		String contactLimitStr = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(6,""));
		if(contactLimitStr != null){
			int contactLimitInt;
			try
			{
				if((contactLimitInt = Integer.parseInt(contactLimitStr))!=0)
				{
					contactLimit = contactLimitInt;
				}
			}
			catch(NumberFormatException nfe)
			{

			}
		}
	}

	/**
	 * Checks only the first email token when the contact has any, otherwise the first phone token,
	 * and compares its status to a fixed string without regard to case; a null contact, or one
	 * with neither list, gives false.
	 */
	public static boolean checkForSuspenedContact(Contact Contact) {

		boolean isSuspended = false;
		String emailStatus = "";
		String phoneStatus = "";

		if (!BankingUtils.isNull(Contact)) {
			if (Contact != null
					&& Contact.getEmailTokenList() != null
					&& !BankingUtils.isEmptyArray(Contact.getEmailTokenList()
					.getEmailToken())) {
				emailStatus = XorStrings.getChars(24,"");
				if (emailStatus.equalsIgnoreCase(Contact.getEmailTokenList()
						.getEmailToken()[0].getEmailTokenStatus())) {
					isSuspended = true;
				}

			} else if (Contact != null
					&& Contact.getPhoneTokenList() != null
					&& !BankingUtils.isEmptyArray(Contact.getPhoneTokenList()
					.getPhoneToken())) {
				phoneStatus = R$1.toString("", 78);
				if (phoneStatus.equalsIgnoreCase(Contact.getPhoneTokenList()
						.getPhoneToken()[0].getPhoneTokenStatus())) {
					isSuspended = true;
				}

			}

		}

		return isSuspended;
	}

	/*
	 * displays the selected contact as a removable button in the flow layout
	 */

	private final void createAndDisplayNewContactButton(Contact contact1) {
		// The content description holds the value that RemoveContactClickListener later compares
		// to find this button's contact.
		PridaliaCustomTextview availableContact = new PridaliaCustomTextview(getActivity());
		
		availableContact.setText(contact1.getFirstName() + " "	+ contact1.getLastName());
		String token=getContactToken(contact1);
		String[] contactArray=token.split("");
		if(contactArray.length>1){
			token=contactArray[1];
		}else{
			token=contactArray[0];
		}
		availableContact.setContentDescription(token);
		availableContact.setTextSize(TypedValue.COMPLEX_UNIT_PT, 5);
		// setTextAppearance(int) exists from API 23, so older devices need the Context overload;
		// the style is applied after the explicit size, so a text size set in the style wins.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			availableContact.setTextAppearance(R.style.fsv_default_textview_style);
		} else {
			availableContact.setTextAppearance(getActivity(), R.style.fsv_default_textview_style);
		}
		availableContact.setGravity(Gravity.CENTER);
		availableContact.setTextColor(getResources().getColor(R.color.header_background));
		availableContact.setBackgroundResource(R.drawable.new_contact_button_border);
		availableContact.setPadding(20, 20, 20, 20);
		availableContact.setOnClickListener(new RemoveContactClickListener(this, availableContact));

		LinearLayout.LayoutParams params = null;
		params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 15, 15);
		availableContact.setLayoutParams(params);
		flowLayout.addView(availableContact);
	}

	/**
	 * Joins first and last name with a space; a null name part appears as the text null.
	 */
	private final String getContactSingleToken(Contact cont) {
		StringBuilder str = new StringBuilder();
		str.append(cont.getFirstName());
		str.append(" ");
		str.append(cont.getLastName());

		return str.toString();
	}

	/*
	 * returns the contact's email addresses, or its phone numbers when it
	 * has no email
	 */
	final String getContactToken(Contact contact) {
		String token = "";
		if (!BankingUtils.isNull(contact.getEmailTokenList())
				&& !BankingUtils.isEmptyArray(contact.getEmailTokenList().getEmailToken())) {
			for (EmailToken emailToken : contact.getEmailTokenList().getEmailToken()) {
				token = token + emailToken.getEmailAddress() + "";
			}
		} else if (!BankingUtils.isNull(contact.getPhoneTokenList())
				&& !BankingUtils.isEmptyArray(contact.getPhoneTokenList().getPhoneToken())) {
			for (PhoneToken phoneToken : contact.getPhoneTokenList().getPhoneToken()) {
				token = token + ValidationUtils.formatPhoneNumber(phoneToken.getPhone()) + "";
			}
		}
		return token;
	}

	/**
	 * flowLayout must be assigned before the display step, which adds buttons to it; the footer
	 * listener and the Next button are attached to this same view.
	 */
	@Override
	public void ProcessForRequestMoney(View view) {
		flowLayout = (PridaliaCustomLinearlayout) view.findViewById(R.id.requestmoneyDisplayContact);
		GetTotalAllowedContactsLimit();
		AdjustNextButtonPosition(view);
		initateNextBtnFunctionality(view);
		diplaySelectedContactsFromList(flowLayout);
	}

	@Override
	public void onBackPress() {
		// When the preference flag is false, the selection and its buttons are discarded; when it
		// is true they are kept for the next visit.
		boolean isContactFromAppData = Boolean.parseBoolean(((TouchBankingFragment)this).prefs.getValue(XorStrings.getChars(40,"")));

		if(!isContactFromAppData) {
			if (!BankingUtils.isEmptyList(selectedContacts)){
				selectedContacts.clear();
			}

			flowLayout.removeAllViews();
		}
		getActivity().getSupportFragmentManager().popBackStack();

		// An empty selection is recorded in preferences after the pop and before the parent
		// class's own back handling.
		if (selectedContacts.size() == 0) {
			((TouchBankingFragment)this).prefs.put(R$1.toString("", 13), R$1.toString("", 11));
		}
		super.onBackPress();
	}
	private final void initateNextBtnFunctionality(final View rootView) {

		final PridaliaCustomButton primaryBtn = (PridaliaCustomButton) rootView.findViewById(R.id.primaryButton);
		primaryBtn.setText(getString(R.string.pop_addContact_nextBtnLabel));
		ValidationUtils2.resetButton(primaryBtn);
		// Next delegates to ContactNextClickListener, which chooses between AddContact, the
		// on-hold alert and returning to RequestMoney.
		primaryBtn.setOnClickListener(new ContactNextClickListener(this));

	}


	/**
	 * Checks whether any selected contact still needs details entered in
	 * AddContact.
	 *
	 * @return - true if a name is invalid or the email/phone/account value
	 *         does not match the expected format
	 */
	 final boolean isAddnewContactRequired() {
		boolean addContact = false;
		for (Contact _contact : selectedContacts) {
			String value = "";
			if (_contact.getEmailTokenList() != null
					&& !BankingUtils.isEmptyArray(_contact.getEmailTokenList()
					 .getEmailToken())) {
				value = _contact.getEmailTokenList().getEmailToken()[0]
						.getEmailAddress();
			} else if (_contact.getPhoneTokenList() != null
					 && !BankingUtils.isEmptyArray(_contact
							 .getPhoneTokenList().getPhoneToken())) {
				// Phone values have every match of a configured pattern and all spaces removed
				// before the checks below.
				value =
								 _contact.getPhoneTokenList().getPhoneToken()[0]
						.getPhone().replaceAll(XorStrings.getChars(-23,""), "")
						.replace(" ", "");
			}

			// Worked cases: 5551234567 parses above zero with length 10 and passes; 555123 has
			// length 6 and forces AddContact; a value that does not parse above zero must match
			// the account pattern instead. The first failing contact ends the loop.
			if (!BankingUtils.matchesConfiguredPattern(_contact.getFirstName())
					|| !BankingUtils.matchesConfiguredPattern(_contact
					.getLastName())
					|| ((!BankingUtils.isBlank(value)) && (((BankingUtils
					.parseDoubleSafe(value) > 0.0 && value.length() != 10) || (BankingUtils
					.parseDoubleSafe(value) <= 0.0 && !BankingUtils
					.matchesAccountPattern(value))))))
			{
				addContact = true;
				break;
			}
		}
		return addContact;

	}

	/*
	 * checks selected contact already added or not
	 *
	 * @param 2 contact details
	 *
	 * @return true or false
	 */

	private final boolean isContactTokensAvailable(Contact selectedContact,
			Contact contact) {

		String emailAddress = getContactSingleToken(selectedContact);
		String selectedUserMailAddress = getContactSingleToken(contact);

		if (BankingUtils.isNull(emailAddress.trim())
				|| BankingUtils.isNull(selectedUserMailAddress.trim())) {
			return false;
		}
		return emailAddress.trim().equalsIgnoreCase(selectedUserMailAddress.trim());

	}

	 /**
	  * Single-button alert whose button only dismisses the dialog.
	  */
	 final void showAlert(String title, String message) {
		try {
			BankingUtils.showAlert(getActivity(), title,
					R.drawable.payment_failure, message,
					XorStrings.getChars(6,""), new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which)
								 {
							try {
								dialog.dismiss();
							} catch (CallGuardException e) {
							}
						}
					},false);
		} catch (CallGuardException e) {
		}
	}

	/**
	 * Duplicates are found by name; a new contact is appended to the shared list and gets its
	 * button, while a duplicate only shows the existing-contact alert.
	 */
	public void AddSelectedContact(Contact contact) {
		if (!isContactisAvailable(contact)) {
			selectedContacts.add(contact);
			createAndDisplayNewContactButton(contact);
			return;
		}
		showAlert(XorStrings.getChars(525, ""),
				getResources().getString(R.string.pop_addContact_exsisting_contact_error_message));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Returning with a result Bundle rebuilds the buttons from it before the view is
		// recreated, and marks this fragment as current in the session.
		if (resultBundle != null) {
			diplaySelectedContactsFromList(flowLayout);
		    SessionState2.getInstance().setCurrentFragment(RequestMoneyContact.this);
		}

		return super.onCreateView(inflater, container, savedInstanceState);
	}



	@Override
	public void removeAddedContacts() {

		// Drops the most recently added contact, then clears and redraws all buttons from the
		// rest; an empty list is left alone.
		if(!BankingUtils.isEmptyList(selectedContacts)){

			selectedContacts.remove(selectedContacts.size()-1);
			flowLayout.removeAllViews();
			diplaySelectedContactsFromList(flowLayout);
		}
	}

	@Override
	public void onActivityResult(Bundle bundle) {
		try {
			// Only stored here; diplaySelectedContactsFromList reads it the next time the display
			// is built.
			resultBundle = bundle;
		} catch (CallGuardException e) {
		}

	}

	/**
	 * @param _flowLayout
	 *            - to display existing selected contacts
	 */
	public void diplaySelectedContactsFromList(
			PridaliaCustomLinearlayout _flowLayout) {

		// The layout is cleared only when a result Bundle is about to replace the list; otherwise
		// new buttons are added to whatever the layout already shows.
		if (_flowLayout != null && resultBundle != null) {
			_flowLayout.removeAllViews();
		}

		if (!BankingUtils.isNull(getArguments())) {
			Bundle bundle = getArguments();
			Class cls = (Class) bundle.getSerializable(R$1.toString("", 19*57));
			// The selection is reloaded only when the arguments name RequestMoney as the caller.
			// The result Bundle wins and is then nulled so it applies once; otherwise the list
			// from the arguments is used.
			if (cls != null && cls.getName().equals(RequestMoney.class.getName())) {
				if (resultBundle != null) {
					 selectedContacts = (ArrayList<Contact>) resultBundle
							.getSerializable(XorStrings.getChars(3,""));
					resultBundle = null;
				} else {
					selectedContacts = (ArrayList<Contact>) getArguments().getSerializable(XorStrings.getChars(6,""));
				}
			}

			// Each contact in the list gets a button, in list order.
			if (!BankingUtils.isEmptyList(selectedContacts)) {
				for (Contact contact : selectedContacts) {
					createAndDisplayNewContactButton(contact);
				}

			}
		}
	}

	/**
	 * @param contact
	 *            - contact to look for among the selected contacts
	 * @return - true if a selected contact has the same name
	 */

	public boolean isContactisAvailable(Contact contact){
		// Linear scan using the name comparison of isContactTokensAvailable; an empty list means
		// not found.
		if(!BankingUtils.isEmptyList(selectedContacts)) {

			for(Contact selected : selectedContacts){
				if(isContactTokensAvailable(selected, contact)) {
					return true;
				}
			}
		}
		return false;
	}
	public boolean isContactSelectionAllowed() {
		// With the default limit of 10, this is true while at most 9 contacts are selected.
		return contactLimit > selectedContacts.size();
	}

	public PridaliaCustomLinearlayout getFlowLayout() {
		return flowLayout;
	}

	@Override
	public int getContentViewLayout() {
		return R.layout.pop_requestmoney_contact;
	}

	@Override
	public String getContactConstantForAppData() {
		return XorStrings.getChars(1521,"");
	}

	@Override
	public int getContactListId() {
		return R.id.requestmoneycontactList;
	}

	@Override
	public int getContactFilterId() {
		return R.id.requestmoneycontact_filter;
	}

	/**
	 * Clears the card tokens on the output contact and returns null instead of a filtered list.
	 */
	@Override
	public List<CardToken> filterCardContactList(Contact contactUser,
			List<CardToken> creditCards, Contact outputContacts) {

		try {
			outputContacts.setCardTokenList(null);
		} catch (CallGuardException e) {
		}
		return null;
	}

	/**
	 * Same as the card case, for account tokens.
	 */
	@Override
	public List<AcctToken> filterAccountContactList(Contact contactUser,
			List<AcctToken> activeAccount, Contact outputContacts) {
		try {
			outputContacts.setAcctTokenList(null);
		} catch (CallGuardException e) {
		}
		return null;
	}
}
