/*
 * Builds a contact picker. onCreateView inflates the subclass layout, registers the fragment and
 * its activity with the session, and wires up a list and a text filter. loadContacts fills
 * allContacts with a fixed first entry followed by copies of the session's contacts, handing their
 * account and card tokens to the subclass filters. shownContacts is the subset the adapter
 * displays, and filterContacts rebuilds it on each keystroke while always keeping that first
 * entry. performClick turns a tapped row into a ContactToken: the first entry opens AddContact;
 * otherwise the token joins the adapter's selection for RequestMoneyContact, or is passed to a
 * SendMoney fragment before the back stack is popped.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.R$1;
import com.pridalia.common.dto.AcctToken;
import com.pridalia.common.dto.CardToken;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.ContactToken;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.touchbanking.ActivityProvider;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ContactListAdapter;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Contact picker shared by send money and request money: lists the user's Popmoney contacts
 * (first row: add a new contact), filters them by name, and hands a picked contact on.
 * Subclasses give the layout, the view ids and which account/card tokens a contact may keep.
 */
public abstract class AbstractContact extends TouchBankingFragment {

    /**
     * Index 0 is always the entry created first in loadContacts; filterContacts and performClick
     * recognise it by identity, not by its name.
     */
    private final List<Contact> allContacts = new ArrayList<Contact>();
    /**
     * The adapter is given this same list object, which is only ever cleared and refilled in
     * place, so notifyDataSetChanged is enough to show a new filter result.
     */
    private final List<Contact> shownContacts = new ArrayList<Contact>();
    private ContactListAdapter adapter;

    public abstract int getContentViewLayout();

    public abstract String getContactConstantForAppData();

    public abstract int getContactListId();

    public abstract int getContactFilterId();

    /**
     * loadContacts ignores the returned list, so an implementation takes effect only through the
     * tokens it sets on contactOut; the card variant works the same way.
     */
    public abstract List<AcctToken> filterAccountContactList(Contact contactIn, List<AcctToken> acctTokenListIn, Contact contactOut);

    public abstract List<CardToken> filterCardContactList(Contact contactIn, List<CardToken> cardTokenListIn, Contact contactOut);

    /**
     * Called at the end of onCreateView with the root view, once the list, adapter and filter are
     * all in place.
     */
    public abstract void ProcessForRequestMoney(View view);

    public abstract void removeAddedContacts();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getContentViewLayout(), container, false);
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        BankingUtils.prepareActivity(getActivity());
        BankingUtils.prepareView(getActivity(), rootView);

        ListView listView = (ListView) rootView.findViewById(getContactListId());
        EditText filter = (EditText) rootView.findViewById(getContactFilterId());
        // A layout without a list gets one created in code and inserted as the first child of the
        // root.
        if (listView == null && rootView instanceof ViewGroup) {
            listView = new ListView(getActivity());
            listView.setId(getContactListId());
            ((ViewGroup) rootView).addView(listView, 0);
        }
        // Also inserted at index 0, which places the filter above a list created just before it.
        if (filter == null && rootView instanceof ViewGroup) {
            filter = new EditText(getActivity());
            filter.setId(getContactFilterId());
            ((ViewGroup) rootView).addView(filter, 0);
        }
        // Loads before the adapter is built, so the list starts out showing every contact.
        loadContacts();
        adapter = new ContactListAdapter(this, 0, shownContacts, listView);
        listView.setAdapter(adapter);
        filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on each text change; the other two callbacks are not needed.
                filterContacts(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ProcessForRequestMoney(rootView);
        return rootView;
    }

    /** The "add new contact" row, then the user's contacts with the tokens this flow may use. */
    private void loadContacts() {
        allContacts.clear();
        Contact newContact = new Contact();
        // This entry has an empty last name, so its filter text is its first name followed by a
        // single space.
        newContact.setFirstName(R$1.toString("", 851));
        newContact.setLastName("");
        allContacts.add(newContact);
        // If any level of the session data is missing or empty, the list holds only the first
        // entry.
        PopSsoData ssoData = (PopSsoData) SessionState2.getInstance().getAttribute(R$1.toString("", -33));
        if (ssoData != null && ssoData.getGetContactsWSRs() != null && ssoData.getGetContactsWSRs().getContactList() != null
                && !BankingUtils.isEmptyArray(ssoData.getGetContactsWSRs().getContactList().getContact())) {
            for (Contact contact : ssoData.getGetContactsWSRs().getContactList().getContact()) {
                // Copies each contact so the subclass filters can set tokens on the copy without
                // altering the session's objects. Account and card tokens reach the copy only
                // through those filters.
                Contact shown = new Contact();
                shown.setContactID(contact.getContactID());
                shown.setFirstName(contact.getFirstName());
                // A null last name becomes empty; otherwise string concatenation in filterContacts
                // would add the text "null" to the searchable name.
                shown.setLastName(contact.getLastName() == null ? "" : contact.getLastName());
                shown.setEmailTokenList(contact.getEmailTokenList());
                shown.setPhoneTokenList(contact.getPhoneTokenList());
                if (contact.getAcctTokenList() != null && !BankingUtils.isEmptyArray(contact.getAcctTokenList().getAcctToken())) {
                    filterAccountContactList(contact, Arrays.asList(contact.getAcctTokenList().getAcctToken()), shown);
                }
                if (contact.getCardTokenList() != null && !BankingUtils.isEmptyArray(contact.getCardTokenList().getCardToken())) {
                    filterCardContactList(contact, Arrays.asList(contact.getCardTokenList().getCardToken()), shown);
                }
                allContacts.add(shown);
            }
        }
        shownContacts.clear();
        shownContacts.addAll(allContacts);
    }

    private void filterContacts(String text) {
        // For example, typing "  Ann " gives "ann", which matches a contact named "Anna Smith"
        // through its full name "anna smith". A blank query keeps everyone.
        String query = text.trim().toLowerCase();
        shownContacts.clear();
        for (Contact contact : allContacts) {
            String name = (contact.getFirstName() + " " + contact.getLastName()).toLowerCase();
            // Keeping the first entry regardless of the query means it is always at position 0 of
            // shownContacts.
            if (query.isEmpty() || contact == allContacts.get(0) || name.contains(query)) {
                shownContacts.add(contact);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A row with at most one token was tapped: the first row opens the new-contact form, a contact
     * goes to the selection (request money) or to the send-money form.
     */
    public void performClick(ListView listView, View view, int position) {
        // The position indexes the filtered list, not allContacts.
        Contact contact = shownContacts.get(position);
        // Checking identity as well as position ensures only the real first entry opens the
        // new-contact form.
        if (position == 0 && contact == allContacts.get(0)) {
            AddContact addContact = new AddContact();
            Bundle extras = new Bundle();
            // Passes the caller's class; AddContact compares it with RequestMoneyContact to decide
            // where the new contact goes.
            extras.putSerializable(R$1.toString("", 31), getClass());
            addContact.setArguments(extras);
            showFragment(addContact, getFragmentContainer(), true);
            return;
        }
        ContactToken token = new ContactToken();
        token.setFirstName(contact.getFirstName());
        token.setLastName(contact.getLastName());
        token.setContactId(contact.getContactID());
        // Picks one token in a fixed order: e-mail, phone, account, then card, always the first
        // element of the first non-empty list. A contact with none of them keeps an unset token
        // value.
        if (contact.getEmailTokenList() != null && !BankingUtils.isEmptyArray(contact.getEmailTokenList().getEmailToken())) {
            token.setEmailToken(contact.getEmailTokenList().getEmailToken()[0]);
            token.setTokenValue(token.getEmailToken().getEmailAddress());
        } else if (contact.getPhoneTokenList() != null && !BankingUtils.isEmptyArray(contact.getPhoneTokenList().getPhoneToken())) {
            token.setPhoneToken(contact.getPhoneTokenList().getPhoneToken()[0]);
            token.setTokenValue(token.getPhoneToken().getPhone());
        } else if (contact.getAcctTokenList() != null && !BankingUtils.isEmptyArray(contact.getAcctTokenList().getAcctToken())) {
            token.setAcctToken(contact.getAcctTokenList().getAcctToken()[0]);
            token.setTokenValue(token.getAcctToken().getAccountNumber());
        } else if (contact.getCardTokenList() != null && !BankingUtils.isEmptyArray(contact.getCardTokenList().getCardToken())) {
            token.setCardToken(contact.getCardTokenList().getCardToken()[0]);
            token.setTokenValue(token.getCardToken().getCardNumber());
        }
        // In the request-money flow, taps add to a selection and the picker stays open.
        if (this instanceof RequestMoneyContact) {
            ContactListAdapter.addSelectedContact(adapter, token);
            return;
        }
        // The token is stored in the session for the send flow before the picker closes.
        SessionState2.getInstance().setAttribute(XorStrings.getChars(3, ""), token);
        Bundle extras = new Bundle();
        extras.putString(R$1.toString("", 1575), contact.getFirstName() + " " + contact.getLastName());
        extras.putString(XorStrings.getChars(5, ""), token.getTokenValue());
        // SendMoney is found by its class-name tag; if it is not there, the extras are dropped but
        // the back stack is still popped.
        SendMoney sendMoney = (SendMoney) getActivity().getSupportFragmentManager().findFragmentByTag(SendMoney.class.getName());
        if (sendMoney != null) {
            sendMoney.onRecurring(extras);
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    public int getFragmentContainer() {
        // A containerId of zero means none was set, so the activity's layout mode value is used
        // instead.
        return containerId != 0 ? containerId : ActivityProvider.getInstance().getLayoutMode();
    }

    public void showFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        replaceFragment(fragment, containerId, addToBackStack);
    }
}
