/*
 * Binds a list of contacts to rows and turns a tap on a row into a chosen payment token. getView
 * reads each contact's email and phone tokens, plus account and card tokens when the current
 * fragment is SendMoneyContact, and shows the first one. Rows with more than one token store their
 * token strings in mGroupedTokens. A tap on such a row opens a bottom dialog that reads those
 * strings back through the static accessors. The chosen string is matched to its token and sent on
 * to AddContact, the SendMoney summary, or the request-money selection through addSelectedContact.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filterable;
import android.widget.ListView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AcctToken;
import com.pridalia.common.dto.CardToken;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.ContactToken;
import com.pridalia.common.dto.EmailToken;
import com.pridalia.common.dto.EmailTokenList;
import com.pridalia.common.dto.PhoneToken;
import com.pridalia.common.dto.PhoneTokenList;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.AbstractContact;
import com.pridalia.popmoney.fragment.AddContact;
import com.pridalia.popmoney.fragment.RequestMoneyContact;
import com.pridalia.popmoney.fragment.SendMoney;
import com.pridalia.popmoney.fragment.SendMoneyContact;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Contact list adapter; contacts with several tokens open a selection dialog.
 */
public class ContactListAdapter extends ArrayAdapter<Contact> implements
		Filterable {

	/**
	 * Owning contact fragment; it supplies the activity, resources and performClick, and is cast
	 * to RequestMoneyContact in the request flow.
	 */
	private AbstractContact fragment;
	/**
	 * Same list handed to the ArrayAdapter superclass, so getCount and getView always read the
	 * rows the adapter was built with.
	 */
	private List<Contact> contacts = null;
	/**
	 * Scratch arrays filled for the row being bound. Each is set to null once its tokens are
	 * consumed, so a later row does not show them again.
	 */
	private EmailToken[] pendingEmailTokens;
	private PhoneToken[] pendingPhoneTokens;
	private AcctToken[] pendingAcctTokens;
	private CardToken[] pendingCardTokens;
	/**
	 * Selection dialog of the most recent multi-token tap, kept so the footer and item listeners
	 * can dismiss it.
	 */
	private AlertDialog dialog;
	private ListView mListView;
	private PridaliaCustomTextview mHeaderText;
	private PridaliaCustomTextview mFooterText;
	/**
	 * Token display strings keyed by "first last", written in getView for rows with two or more
	 * tokens and read when the dialog opens.
	 */
	private Map<String, List<String>> mGroupedTokens = new HashMap<String, List<String>>();
	private PopSsoData ssoData = null;

	public ContactListAdapter(AbstractContact fragment, int viewResourceID,
			List<Contact> contacts, ListView mListView) {
		// The row layout id goes only to the superclass; getView inflates pop_contact_list_items
		// itself.
		super(fragment.getActivity(), viewResourceID, contacts);
		this.fragment = fragment;
		this.mListView = mListView;
		this.contacts = contacts;
		// SSO data read once from the session; its placeholder text is appended to the
		// suspended-contact error messages.
		this.ssoData = (PopSsoData) SessionState2
				.getInstance().getAttribute(XorStrings.getChars(5,""));
	}

	@Override
	public int getCount() {
		return this.contacts.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(
					R.layout.pop_contact_list_items, null);
		}
		// The row view may be recycled, so every widget below is reset for this contact, and the
		// click listener is replaced each time.
		final Contact contact = this.contacts.get(position);
		
		// Display strings of every token of this contact, in the order email, phone, account,
		// card; the dialog lists them in this order.
		final List<String> childrens = new ArrayList<String>();

		if (!BankingUtils.isNull(contact)) {
			
			// Ensures only the first token found, in that same order, becomes the row's secondary
			// text.
			boolean headerTextSet = false;

			PridaliaCustomTextview contactName = (PridaliaCustomTextview) view
					.findViewById(R.id.contactName_contact_list);
			
			PridaliaCustomTextview mTokenValue = (PridaliaCustomTextview) view.findViewById(R.id.contactToken);
			PridaliaCustomImageView mSelector = (PridaliaCustomImageView) view
					.findViewById(R.id.contactSelector);
			String firstName = contact.getFirstName();
			
			String lastName = contact.getLastName();

			int tokenCount = 0;

			if (!BankingUtils.isNull(contact.getEmailTokenList())) {
				this.pendingEmailTokens = contact.getEmailTokenList()
						.getEmailToken();
			}
			if (!BankingUtils.isNull(contact.getPhoneTokenList())) {
				this.pendingPhoneTokens = contact.getPhoneTokenList()
						.getPhoneToken();
			}
			// Account and card tokens are offered only while sending money; other flows see email
			// and phone only.
			if (SessionState2.getInstance().getCurrentFragment() instanceof SendMoneyContact) {
				if (!BankingUtils.isNull(contact.getCardTokenList())) {
					this.pendingCardTokens = contact.getCardTokenList()
							.getCardToken();
				}
				if (!BankingUtils.isNull(contact.getAcctTokenList())) {
					this.pendingAcctTokens = contact.getAcctTokenList()
							.getAcctToken();
				}
			}

			if (SessionState2.getInstance().getCurrentFragment() instanceof SendMoneyContact) {
				if (!BankingUtils.isNull(contact.getAcctTokenList())) {
					this.pendingAcctTokens = contact.getAcctTokenList()
							.getAcctToken();
				}
			}
			// Centre and tint the name of this special entry when it has no last name
           if(firstName.equalsIgnoreCase(R$1.toString("", 851))&& lastName.length() == 0 && BankingUtils.isBlank(lastName))
           {
        	   contactName.setGravity(Gravity.CENTER);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
					contactName.setTextColor(fragment.getResources().getColor(R.color.app_link_color, getContext().getTheme()));
				} else {
					contactName.setTextColor(fragment.getResources().getColor(R.color.app_link_color));
				}
               
           }

			contactName.setText(firstName + " " + lastName);
			
			// Each token type adds its strings to childrens and its length to tokenCount. For
			// example, 2 emails and 1 phone give tokenCount 3 and the row text is the first email.
			if (!BankingUtils.isEmptyArray(this.pendingEmailTokens)) {
				for (EmailToken emailToken : pendingEmailTokens) {
					childrens.add(emailToken.getEmailAddress());
					if (!headerTextSet) {
						mTokenValue.setText(emailToken
								.getEmailAddress());
						headerTextSet = true;
					}
				}
				tokenCount = tokenCount + pendingEmailTokens.length;
				pendingEmailTokens = null;
			}
			if (!BankingUtils.isEmptyArray(this.pendingPhoneTokens)) {
				tokenCount = tokenCount + pendingPhoneTokens.length;
				for (PhoneToken phoneToken : pendingPhoneTokens) {
					childrens.add(phoneToken.getPhone());
					if (!headerTextSet) {
						// The phone is sanitized for the row label but stored raw in childrens;
						// the dialog adapter sanitizes it when displaying.
						mTokenValue.setText(BankingUtils.sanitizeInput(phoneToken.getPhone()));
						headerTextSet = true;
					}
				}
				pendingPhoneTokens = null;
			}
			if (!BankingUtils.isEmptyArray(this.pendingAcctTokens)) {
				tokenCount = tokenCount + pendingAcctTokens.length;
				for (AcctToken acctToken : pendingAcctTokens) {
					// Account strings are type and number joined by an empty string; the item
					// listener rebuilds the same string to find the chosen token.
					childrens.add(acctToken.getAccountType() + ""
							+ acctToken.getAccountNumber());
					if (!headerTextSet) {
						mTokenValue.setText(acctToken.getAccountType() + ""
								+ acctToken.getAccountNumber());
						headerTextSet = true;
					}
				}
				pendingAcctTokens = null;
			}
			if (!BankingUtils.isEmptyArray(this.pendingCardTokens)) {
				tokenCount = tokenCount + pendingCardTokens.length;
				for (CardToken cardToken : pendingCardTokens) {
					// Card strings use type, a space and number, which the card lookup in the
					// dialog listener repeats exactly.
					childrens.add(cardToken.getCardType() + " "
							+ cardToken.getCardNumber());
					if (!headerTextSet) {
						mTokenValue.setText(cardToken.getCardType() + " "
								+ cardToken.getCardNumber());
						headerTextSet = true;
					}
				}
				pendingCardTokens = null;
			}
			// Clears text left on a recycled view by an earlier row.
			if (tokenCount == 0) {
				mTokenValue.setText("");
			}
			// Only rows with two or more tokens show the selector and get a grouped entry, because
			// only those open the dialog.
			if (tokenCount > 1) {
				mSelector.setVisibility(View.VISIBLE);
				this.mGroupedTokens.put(new StringBuilder().append(firstName).append(" ").append(lastName).toString(), childrens);
			}
			else {
				mSelector.setVisibility(View.GONE);
			}
			// Copied into a final local so the anonymous listener sees this row's count.
			final int count = tokenCount;
			
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Zero or one token skips the dialog and lets the fragment handle the click
					// directly.
					if(count == 0){
						 fragment.performClick(mListView, v, 0);
					} else if (count == 1) {
					fragment.performClick(mListView, v, position);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity(), R.style.MyDialogTheme);
				
					LayoutInflater inflater = LayoutInflater.from(fragment.getActivity());
					View dialogView = inflater.inflate(R.layout.pop_accountlist, null);
					builder.setView(dialogView);
					// The dialog goes into the field before use, so the footer and item listeners,
					// which run later, can reach and dismiss it.
					setDialog(ContactListAdapter.this, builder.create());
					// Gravity is set before show so the dialog opens anchored to the bottom. The
					// background is replaced with a transparent ColorDrawable after show.
					getDialog(ContactListAdapter.this).getWindow().setGravity(Gravity.BOTTOM);
					getDialog(ContactListAdapter.this).show();
					Window window = getDialog(ContactListAdapter.this).getWindow();
					window.setBackgroundDrawable(new ColorDrawable(0));
					ValidationUtils.dismissAlertDialog(fragment.getActivity(), getDialog(ContactListAdapter.this));
					PridaliaCustomListView listViewDialog = (PridaliaCustomListView) dialogView.findViewById(R.id.pop_accListview);
					setHeaderText(ContactListAdapter.this, (PridaliaCustomTextview)dialogView.findViewById(R.id.pop_TxtAccHeader));
					getHeaderText(ContactListAdapter.this).setText(new StringBuilder().append(contact.getFirstName()).append(" ").append(contact.getLastName()).toString());
					setFooterText(ContactListAdapter.this, (PridaliaCustomTextview) dialogView.findViewById(R.id.pop_TxtAccFooter));
					getFooterText(ContactListAdapter.this).setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							getDialog(ContactListAdapter.this).dismiss();
						}
					});
				// Reads back the strings stored for this name in getView; the raw Map from the
				// accessor needs the cast.
				List<String> list = (List<String>) getGroupedTokens(ContactListAdapter.this).get(new StringBuilder()
						.append(contact.getFirstName()).append(" ")
						.append(contact.getLastName()).toString());
				final List<String> selectedAccounts = list;
				AccountSpinnerAdapter accountSpinnerAdapter = new AccountSpinnerAdapter(fragment.getActivity(), R.layout.pop_spinner_dropdown, list);
				listViewDialog.setAdapter(accountSpinnerAdapter);
				listViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Position indexes the same list the dialog adapter shows, so it names the
						// tapped string.
						String tokenValue = selectedAccounts.get(position);
						// Carries the contact's name, id and full phone and email lists, plus the
						// single token matched below.
						ContactToken token = new ContactToken();
						if (!BankingUtils.isBlank(contact.getContactID())) {
							token.setContactId(contact.getContactID());
						}
						token.setFirstName(contact.getFirstName());
						token.setLastName(contact.getLastName());
						// A value that passes isValidAmount is searched among the phone tokens in
						// the else branch; any other value goes to the account, email and card
						// searches.
						boolean errorMessage = BankingUtils.isValidAmount(tokenValue);
						if (contact.getPhoneTokenList() != null) {
							token.setPhoneTokenList(Arrays.asList(contact.getPhoneTokenList().getPhoneToken()));
						}
						if (contact.getEmailTokenList() != null) {
							token.setEmailTokenList(Arrays.asList(contact.getEmailTokenList().getEmailToken()));
						}
						// Each search stops at the first token whose display string matches
						// case-insensitively and takes that token's status as the suspended flag;
						// with no match the flag stays false.
						boolean isSuspended = false;
						if (!errorMessage) {
							if (tokenValue.indexOf("") >= 0) {
								AcctToken[] acctTokens = contact.getAcctTokenList().getAcctToken();
								for (AcctToken acctToken: acctTokens) {
									if (tokenValue.equalsIgnoreCase(new StringBuilder().append(acctToken.getAccountType()).append("").append(acctToken.getAccountNumber()).toString())) {
										isSuspended = R$1.toString("", 172).equalsIgnoreCase(acctToken.getAcctTokenStatus());
										token.setAcctToken(acctToken);
										token.setTokenValue(acctToken.getAccountNumber());
										break;
									}
								}
							} else if(tokenValue.indexOf("") >= 0) {
								EmailToken[] emailTokens = contact.getEmailTokenList().getEmailToken();
								for (EmailToken emailToken: emailTokens) {
									if (tokenValue.equalsIgnoreCase(emailToken.getEmailAddress().trim())) {
										isSuspended = XorStrings.getChars(5, "").equalsIgnoreCase(emailToken.getEmailTokenStatus());
										token.setEmailToken(emailToken);
										token.setTokenValue(emailToken.getEmailAddress());
										break;
									}
								}
							} else if(null != contact && !BankingUtils.isNull(contact.getCardTokenList()) && !BankingUtils.isEmptyArray(contact.getCardTokenList().getCardToken())) {
								// Stores the contact's card array into the pending card field
								// before the cards are searched.
								setCardTokens(ContactListAdapter.this, contact.getCardTokenList().getCardToken());
								for (CardToken cardToken: contact.getCardTokenList().getCardToken()) {
									if (tokenValue.equalsIgnoreCase(cardToken.getCardType() + " " + cardToken.getCardNumber())) {
										isSuspended = R$1.toString("", 705).equalsIgnoreCase(cardToken.getCardTokenStatus());
										token.setCardToken(cardToken);
										token.setTokenValue(cardToken.getCardNumber());
										break;
									}
								}
							}
						} else {
							PhoneToken[] phoneTokens = contact.getPhoneTokenList().getPhoneToken();
							for (PhoneToken phoneToken: phoneTokens) {
								if (tokenValue.equalsIgnoreCase(phoneToken.getPhone().trim())) {
									isSuspended = XorStrings.getChars(96, "").equalsIgnoreCase(phoneToken.getPhoneTokenStatus());
									token.setPhoneToken(phoneToken);
									token.setTokenValue(phoneToken.getPhone());
									break;
								}
							}
						}
						
						// The send and add-contact flows either complete the contact first or hand
						// the token on. Every other fragment is handled as a money request.
						if (SessionState2.getInstance().getCurrentFragment() instanceof SendMoneyContact || SessionState2.getInstance().getCurrentFragment() instanceof AddContact) {
							// A contact whose name or first address fails validation opens
							// AddContact instead, prefilled with the names and the chosen value.
							if(isContactIncomplete(contact)) {
								AddContact addContact = new AddContact();
								Bundle extras = new Bundle();
								extras.putString(XorStrings.getChars(903,""), contact.getFirstName());
								extras.putString(XorStrings.getChars(1935,""), contact.getLastName());
								String per_amt_value = R$1.toString("", 5);
								extras.putString(per_amt_value, BankingUtils.isValidAmount(tokenValue) ?
										BankingUtils.normalizeAmount(tokenValue) : tokenValue);
								extras.putSerializable(R$1.toString("", 31), SendMoneyContact.class);
								addContact.setArguments(extras);
								fragment.showFragment(addContact, fragment.getFragmentContainer(), true);
							} else {
								// The token is put into the session before the suspended check, so
								// it is stored even when an error is shown.
								SessionState2.getInstance().setAttribute(
										XorStrings.getChars(3,""), token);
								if(!isSuspended) {
									Bundle extras = new Bundle();
									extras.putString(R$1.toString("", 1575),
											contact.getFirstName() + " " + contact.getLastName());
									extras.putString(XorStrings.getChars(5,""), tokenValue);
									FragmentManager manager = fragment.getActivity().getSupportFragmentManager();
									// The send summary is found by its class-name tag. If it is
									// absent, nothing further happens beyond the session update.
									SendMoney sendMoneySummary = (SendMoney) manager.findFragmentByTag(SendMoney.class.getName());
									if (!BankingUtils.isNull(sendMoneySummary)) {
										sendMoneySummary.onRecurring(extras);
										// Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so
										// the SendMoneyContact entry itself is popped along with
										// everything above it.
										fragment.getActivity().getSupportFragmentManager().popBackStack(SendMoneyContact.class.getName(), 1);
									}
								} else {
									showErrorDialog("",
											new StringBuilder().append(fragment.getResources().getString(R.string.send_money_suspended_contact_err_msg)).append(BankingUtils.replaceSsoPlaceholder(ssoData)).toString());
								}
							}
						} else {
							if (isSuspended) {
								showErrorDialog("",
											new StringBuilder().append(fragment.getResources().getString(R.string.request_money_suspended_contact_error_msg)).append(BankingUtils.replaceSsoPlaceholder(ssoData)).toString());
							} else {
								addSelectedContact(token);
							}
						}
						// Runs after every branch, so the dialog closes whether the token was
						// accepted or an error was shown.
						getDialog(ContactListAdapter.this).dismiss();
						}});
					}
				}
			});
		}

		return view;
	}
	
	/**
	 * Inner adapter for the token dialog; it uses the outer fragment's activity for inflation.
	 */
	public class AccountSpinnerAdapter extends ArrayAdapter<String> {
        public List<String> items = null;
        public int layoutResId;
        public Context context;

        public AccountSpinnerAdapter(Context context, int layoutResourceId, List<String> data) {
            super(context, layoutResourceId, data);
            this.layoutResId = layoutResourceId;
            this.context = context;
            this.items = data;
        }


        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Drop-down and normal views share one builder, so the list looks the same in either
            // role.
            return createDropDownView(position, convertView, parent);
        }

        @Override
        public int getCount() {
            return items.size();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return createDropDownView(position, convertView, parent);
        }

        public View createDropDownView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = fragment.getActivity().getLayoutInflater();
            // A fresh view is inflated on every call and convertView is not reused, so each row
            // starts from a clean layout.
            View v = inflater.inflate(R.layout.pop_spinner_dropdown, parent, false);
			v.setBackgroundColor(Color.WHITE);
            PridaliaCustomTextview featureName = (PridaliaCustomTextview) v.findViewById(R.id.pop_txtAccDropdown);
            String featureItem = items.get(position);
            // Sanitizing here covers the raw phone strings stored in the grouped list.
            featureName.setText(BankingUtils.sanitizeInput(featureItem));
            return v;
        }
    }

	/**
	 * Only the request flow acts here; for other fragments the token is dropped without effect.
	 */
	private void addSelectedContact(ContactToken token) {
		if (SessionState2.getInstance().getCurrentFragment() instanceof RequestMoneyContact) {
			Contact contact = new Contact();
			contact.setFirstName(token.getFirstName());
			contact.setLastName(token.getLastName());
			
			if (!BankingUtils.isBlank(token.getContactId())) {
				contact.setContactID(token.getContactId());
			}
			// The new contact keeps a single token: the phone if one was chosen, otherwise the
			// email.
			if (token.getPhoneToken() != null) {

				PhoneToken[] phoneTokens = new PhoneToken[1];
				PhoneToken phoneToken = token.getPhoneToken();
				// Removes the characters matched by the session pattern and then all spaces from
				// the chosen phone before it is stored.
				phoneToken.setPhone(phoneToken.getPhone().replaceAll(XorStrings.getChars(3,""), "")
						.replace(" ", ""));
				phoneTokens[0] = token.getPhoneToken();
				PhoneTokenList phoneTokenList = new PhoneTokenList();
				phoneTokenList.setPhoneToken(phoneTokens);
				contact.setPhoneTokenList(phoneTokenList);
			} else if (token.getEmailToken() != null) {

				EmailToken[] emailToekens = new EmailToken[1];
				emailToekens[0] = token.getEmailToken();
				EmailTokenList emailTokenList = new EmailTokenList();
				emailTokenList.setEmailToken(emailToekens);
				contact.setEmailTokenList(emailTokenList);
			}
			RequestMoneyContact requestMoneyContact = (RequestMoneyContact) ContactListAdapter.this.fragment;
			// A contact already selected is rejected with an error; otherwise the selection limit
			// is checked next.
			if (!requestMoneyContact.isContactisAvailable(contact)) {
				if (requestMoneyContact.isContactSelectionAllowed()) {
					// The shared selectedContacts list grows, and the flow layout is cleared and
					// redrawn from that list, so the chips match it.
					RequestMoneyContact.selectedContacts.add(contact);
					requestMoneyContact.getFlowLayout().removeAllViews();
					requestMoneyContact
							.diplaySelectedContactsFromList(requestMoneyContact
									.getFlowLayout());
				} else {
					showErrorDialog(R$1.toString("", 377),
							fragment.getResources().getString(
									R.string.pop_requestmoney_maxmium_contact_reached_message));

				}

			} else {
				showErrorDialog(XorStrings.getChars(1749,""),
						fragment.getResources().getString(
								R.string.pop_addContact_exsisting_contact_error_message));

			}
		}
	}
	
	/**
	 * Shows a one-button alert with the failure icon, and the button only dismisses it. Used both
	 * for suspended tokens and for request-selection errors.
	 */
	private final void showErrorDialog(String header, String message) {
		DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};

		BankingUtils.showAlert(fragment.getActivity(), header,
				R.drawable.payment_failure, message,
				XorStrings.getChars(1037,""), onClickListener,
				false);
	}
	
	/**
	 * Picks the first phone, with pattern characters and spaces removed, or else the first email.
	 * Returns an empty string when neither list has entries.
	 */
	private final String getContactAddress(Contact contact) {
		String output = "";
		if (contact.getPhoneTokenList() != null && !BankingUtils.isEmptyArray(contact.getPhoneTokenList().getPhoneToken())) {
			PhoneToken[] tokens = contact.getPhoneTokenList().getPhoneToken();
			String phone = tokens[0].getPhone();
			phone = phone.replaceAll(R$1.toString("", 14), "");
			phone = phone.replace(" ", "");
			output = phone;
		} else if (contact.getEmailTokenList() != null && !BankingUtils.isEmptyArray(contact.getEmailTokenList().getEmailToken())) {
			EmailToken[] tokens = contact.getEmailTokenList().getEmailToken();
			output = tokens[0].getEmailAddress();
		}
		return output;
	}
	
	/**
	 * A null contact counts as complete. Otherwise it is incomplete if either name fails
	 * matchesConfiguredPattern or its first address fails the address rules.
	 */
	public boolean isContactIncomplete(Contact contact) {
		if (BankingUtils.isNull(contact)) {
			return false;
		}
		String firstName = contact.getFirstName();
		String lastName = contact.getLastName();
		String contactAddress = getContactAddress(contact);
		// Non-blank addresses that parse to a positive number must be exactly 10 characters:
		// "5551234567" passes, "555123" fails. Addresses that parse to zero or less must match
		// matchesAccountPattern. A blank address skips both checks.
		return (!BankingUtils.matchesConfiguredPattern(firstName) || !BankingUtils.matchesConfiguredPattern(lastName)
				|| (!BankingUtils.isBlank(contactAddress) && ((BankingUtils.parseDoubleSafe(contactAddress) > 0 && contactAddress.length() != 10) || (BankingUtils.parseDoubleSafe(contactAddress) <= 0 && !BankingUtils.matchesAccountPattern(contactAddress)))));
	}

	/**
	 * Static accessors below give the anonymous listeners and other classes access to private
	 * state. Each setter returns the value it stored.
	 */
	public static ListView getListView(ContactListAdapter contactListAdapter) {
		return contactListAdapter.mListView;
	}

	public static AlertDialog getDialog(ContactListAdapter contactListAdapter) {
		return contactListAdapter.dialog;
	}

	public static AlertDialog setDialog(ContactListAdapter contactListAdapter, AlertDialog dialog) {
		contactListAdapter.dialog = dialog;
		return dialog;
	}

	public static PridaliaCustomTextview setHeaderText(ContactListAdapter contactListAdapter, PridaliaCustomTextview mHeaderText) {
		contactListAdapter.mHeaderText = mHeaderText;
		return mHeaderText;
	}

	public static PridaliaCustomTextview getHeaderText(ContactListAdapter contactListAdapter) {
		return contactListAdapter.mHeaderText;
	}

	public static PridaliaCustomTextview setFooterText(ContactListAdapter contactListAdapter, PridaliaCustomTextview mFooterText) {
		contactListAdapter.mFooterText = mFooterText;
		return mFooterText;
	}

	public static PridaliaCustomTextview getFooterText(ContactListAdapter contactListAdapter) {
		return contactListAdapter.mFooterText;
	}

	public static Map getGroupedTokens(ContactListAdapter contactListAdapter) {
		return contactListAdapter.mGroupedTokens;
	}

	public static void showErrorDialog(ContactListAdapter contactListAdapter, String header, String message) {
		contactListAdapter.showErrorDialog(header, message);
	}

	public static PopSsoData getSsoData(ContactListAdapter contactListAdapter) {
		return contactListAdapter.ssoData;
	}

	public static void addSelectedContact(ContactListAdapter contactListAdapter, ContactToken contactToken) {
		contactListAdapter.addSelectedContact(contactToken);
	}

	public static CardToken[] setCardTokens(ContactListAdapter contactListAdapter, CardToken[] cardTokens) {
		contactListAdapter.pendingCardTokens = cardTokens;
		return cardTokens;
	}

	public static AbstractContact getFragment(ContactListAdapter contactListAdapter) {
		return contactListAdapter.fragment;
	}

	/**
	 * Collects email addresses first and then phones into one list. The result stays null when
	 * both arrays are empty or null.
	 */
	public static List<String> flattenTokenAddresses(final EmailToken[] emailTokens, final PhoneToken[] phoneTokens) {
		List<String> contactAddresses = null;
		try {
			if (!BankingUtils.isEmptyArray(emailTokens)) {
				contactAddresses = new ArrayList<String>();
				for (EmailToken tokenEmail : emailTokens) {
					contactAddresses.add(tokenEmail.getEmailAddress());
				}
			}
			if (!BankingUtils.isEmptyArray(phoneTokens)) {
				if (contactAddresses == null) contactAddresses = new ArrayList<String>();
				for (PhoneToken phoneToken : phoneTokens) {
					contactAddresses.add(phoneToken.getPhone());
				}
			}
		} catch(Exception exception) {
			DebugLog2.logInfo(R$1.toString("", 403), new StringBuilder().append(R$1.toString("", 2451)).append(exception.getMessage()).toString());
		}
		return contactAddresses;
	}
}
