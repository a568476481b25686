/*
 * Collects the contacts to ask for money and one amount per contact, then opens
 * RequestMoneyReview. The contact list goes to RequestMoneyContact together with this class as the
 * caller. The picker hands the selection back through onRecurring, which replaces the list and
 * relabels the contacts button. openReview turns each contact into a ContactToken and passes the
 * tokens, the amount per contact and the total to the review screen.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.ContactToken;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

/**
 * The request-money form: the contacts to ask (picked in RequestMoneyContact, which hands them
 * back through onRecurring) and the amount asked of each; Review opens RequestMoneyReview.
 */
public class RequestMoney extends TouchBankingFragment implements TouchBankingFragment.RecurringListener {

    /**
     * This field is replaced, not mutated, when the picker returns. The picker receives the
     * current list so earlier choices can be shown as selected.
     */
    private ArrayList<Contact> contacts = new ArrayList<Contact>();
    private PridaliaCustomButton contactsButton;
    private PridaliaCustomEdittext amountField;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        contactsButton = new PridaliaCustomButton(getActivity());
        // The label is set before any contact is chosen, so the button shows the add-contacts text
        // instead of being blank.
        showContacts();
        contactsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestMoneyContact picker = new RequestMoneyContact();
                Bundle args = new Bundle();
                // Tells the picker which screen opened it.
                args.putSerializable(R$1.toString("", 19 * 57), RequestMoney.class);
                args.putSerializable(XorStrings.getChars(6, ""), contacts);
                picker.setArguments(args);
                replaceFragment(picker, getSessionId(), true);
            }
        });
        amountField = new PridaliaCustomEdittext(getActivity());
        amountField.setHint(R.string.pop_requestmoney_amount);
        PridaliaCustomButton reviewButton = new PridaliaCustomButton(getActivity());
        reviewButton.setText(R.string.pop_requestmoney_ReviewrequestLabel);
        reviewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReview();
            }
        });
        rootView.addView(contactsButton);
        rootView.addView(amountField);
        rootView.addView(reviewButton);
        return rootView;
    }

    private void showContacts() {
        StringBuilder names = new StringBuilder();
        for (Contact contact : contacts) {
            // A comma goes before every name except the first. For example, two contacts give "Ann
            // Lee, Bo Kim".
            names.append(names.length() > 0 ? ", " : "").append(contact.getFirstName()).append(' ').append(contact.getLastName());
        }
        contactsButton.setText(names.length() > 0 ? names.toString() : getString(R.string.BP_Common_AddContacts));
    }

    /** The contacts selected in RequestMoneyContact. */
    @SuppressWarnings("unchecked")
    @Override
    public void onRecurring(Bundle data) {
        // A bundle without the contacts key is ignored, which keeps the previous selection.
        ArrayList<Contact> selected = (ArrayList<Contact>) data.getSerializable(XorStrings.getChars(67, ""));
        if (selected != null) {
            contacts = new ArrayList<Contact>(selected);
            // The picker can reply while this fragment has no view. The list is kept anyway and is
            // shown when onCreateView runs again.
            if (contactsButton != null) {
                showContacts();
            }
        }
    }

    private void openReview() {
        String amount = amountField.getText().toString().trim();
        // The request stops with one error dialog when there are no contacts or the amount is not
        // valid.
        if (contacts.isEmpty() || !BankingUtils.isValidAmount(amount)) {
            new BankingUtils().showErrorDialog(getContext(), "", getString(R.string.pop_requestmoney_failure_message));
            return;
        }
        ArrayList<ContactToken> tokens = new ArrayList<ContactToken>();
        for (Contact contact : contacts) {
            ContactToken token = new ContactToken();
            token.setFirstName(contact.getFirstName());
            token.setLastName(contact.getLastName());
            token.setContactId(contact.getContactID());
            // The first email token is preferred and the first phone token is the fallback. A
            // contact with neither still gets a token, but with no token value.
            if (contact.getEmailTokenList() != null && !BankingUtils.isEmptyArray(contact.getEmailTokenList().getEmailToken())) {
                token.setEmailToken(contact.getEmailTokenList().getEmailToken()[0]);
                token.setTokenValue(token.getEmailToken().getEmailAddress());
            } else if (contact.getPhoneTokenList() != null && !BankingUtils.isEmptyArray(contact.getPhoneTokenList().getPhoneToken())) {
                token.setPhoneToken(contact.getPhoneTokenList().getPhoneToken()[0]);
                token.setTokenValue(token.getPhoneToken().getPhone());
            }
            tokens.add(token);
        }
        // Each contact is asked for the same normalized amount.
        String perContact = BankingUtils.normalizeAmount(amount);
        Bundle args = new Bundle();
        args.putSerializable(R$1.toString("", 16), tokens);
        args.putString(XorStrings.getChars(117, ""), perContact);
        // The total is the per-contact amount times the number of tokens. For example, "10.00" for
        // 3 contacts gives 30.0, sent as the string "30.0".
        args.putString(XorStrings.getChars(1159, ""),
                String.valueOf(BankingUtils.parseDoubleSafe(perContact) * tokens.size()));
        RequestMoneyReview review = new RequestMoneyReview();
        review.setArguments(args);
        replaceFragment(review, getSessionId(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.pop_requestmoney));
    }

    @Override
    public void onBackPress() {
        if (!SessionState2.getInstance().isActive()) {
            getActivity().getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }
}
