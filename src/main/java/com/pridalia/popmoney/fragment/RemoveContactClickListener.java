/*
 * Removes the contact behind a tapped button from the owner's shared selection, matching on the
 * button's content description.
 */
package com.pridalia.popmoney.fragment;

import android.view.View;

import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.Contact;
import com.pridalia.touchbanking.BankingUtils;

/**
 * Hides a selected contact's button and removes the contact from the
 * selection.
 *
 *
 */
public class RemoveContactClickListener implements View.OnClickListener {
	public final PridaliaCustomTextview button;
	public final RequestMoneyContact owner;

	public RemoveContactClickListener(RequestMoneyContact RequestMoneyContact, PridaliaCustomTextview button) {
		super();
		this.owner = RequestMoneyContact;
		this.button = button;
	}

	@Override
	public void onClick(View view) {
		BankingUtils.setViewVisible(button, false);
		for (Contact contact : owner.selectedContacts) {
			// Uses the second comma-separated part of the token when there is one, else the whole
			// token.
			String [] contactArray=owner.getContactToken(contact).split(",");
			String token;
			if(contactArray.length>1){
				token=contactArray[1];
			}else{
				token=contactArray[0];
			}
			if(button.getContentDescription().toString().equals(token)) {
				owner.selectedContacts.remove(contact);
				// Stopping right after the removal avoids iterating the changed list and removes
				// at most one contact.
				break;
			}

		}

	}
}
