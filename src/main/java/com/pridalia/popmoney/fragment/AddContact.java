/*
 * Builds a three-field form in code and, when the button is pressed, turns the entered name and
 * token into a Contact. Arguments prefill the fields and name the calling class, plus any contacts
 * already selected. saveContact validates the input, decides whether the token is a phone number
 * or an e-mail address, and returns the contact to either the RequestMoneyContact picker through
 * OnActivityContactResult or the SendMoney fragment, popping the back stack in both cases.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.dto.Contact;
import com.pridalia.common.dto.EmailToken;
import com.pridalia.common.dto.EmailTokenList;
import com.pridalia.common.dto.PhoneToken;
import com.pridalia.common.dto.PhoneTokenList;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

/**
 * Form for a contact's name and e-mail or mobile number, opened from a contact picker for a new
 * contact or for one whose details are incomplete. The contact goes back to the screen that
 * opened it: the request-money picker (OnActivityContactResult) or the send-money form.
 */
public class AddContact extends TouchBankingFragment {

    /** Gets the contacts once the form is saved. */
    public interface OnActivityContactResult {
        void onActivityResult(Bundle bundle);
    }

    private PridaliaCustomEdittext firstNameField;
    private PridaliaCustomEdittext lastNameField;
    private PridaliaCustomEdittext tokenField;
    private Class<?> sourceClass;
    /**
     * Present only when the caller passed its current selection; in that case the last entry is
     * replaced rather than a new one appended.
     */
    private ArrayList<Contact> selectedContacts;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SessionState2.getInstance().setCurrentActivity(getActivity());
        SessionState2.getInstance().setCurrentFragment(this);
        LinearLayout rootView = new LinearLayout(getActivity());
        rootView.setOrientation(LinearLayout.VERTICAL);
        firstNameField = new PridaliaCustomEdittext(getActivity());
        lastNameField = new PridaliaCustomEdittext(getActivity());
        tokenField = new PridaliaCustomEdittext(getActivity());
        rootView.addView(firstNameField);
        rootView.addView(lastNameField);
        rootView.addView(tokenField);
        Bundle args = getArguments();
        if (args != null) {
            firstNameField.setText(args.getString(XorStrings.getChars(903, "")));
            lastNameField.setText(args.getString(XorStrings.getChars(1935, "")));
            tokenField.setText(args.getString(R$1.toString("", 5)));
            // Two argument keys can carry the caller's class; the second is read only when the
            // first is absent.
            sourceClass = (Class<?>) args.getSerializable(R$1.toString("", 31));
            if (sourceClass == null) {
                sourceClass = (Class<?>) args.getSerializable(R$1.toString("", -47));
            }
            selectedContacts = (ArrayList<Contact>) args.getSerializable(R$1.toString("", 189));
        }
        PridaliaCustomButton nextButton = new PridaliaCustomButton(getActivity());
        nextButton.setText(R.string.pop_addContact_nextBtnLabel);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContact();
            }
        });
        rootView.addView(nextButton);
        return rootView;
    }

    private void saveContact() {
        String firstName = firstNameField.getText().toString().trim();
        String lastName = lastNameField.getText().toString().trim();
        String token = tokenField.getText().toString().trim();
        // Both names must match the configured pattern and the token must not be blank; otherwise
        // an alert is shown and nothing is saved or returned.
        if (!BankingUtils.matchesConfiguredPattern(firstName) || !BankingUtils.matchesConfiguredPattern(lastName)
                || BankingUtils.isBlank(token)) {
            BankingUtils.showAlert(getActivity(), "", R.drawable.payment_failure,
                    getString(R.string.alert_titleAddContact), XorStrings.getChars(6, ""), null, true);
            return;
        }
        Contact contact = new Contact();
        contact.setFirstName(firstName);
        contact.setLastName(lastName);
        // A token with no @ and at least one digit is stored as a phone number made only of its
        // digits, so "a1-2b" becomes "12". Anything else, including text with no digits at all, is
        // stored as an e-mail address exactly as typed.
        String digits = token.replaceAll("[^0-9]", "");
        if (!token.contains("@") && !digits.isEmpty()) {
            PhoneToken phone = new PhoneToken();
            phone.setPhone(digits);
            PhoneTokenList phones = new PhoneTokenList();
            phones.setPhoneToken(new PhoneToken[] {phone});
            contact.setPhoneTokenList(phones);
        } else {
            EmailToken email = new EmailToken();
            email.setEmailAddress(token);
            EmailTokenList emails = new EmailTokenList();
            emails.setEmailToken(new EmailToken[] {email});
            contact.setEmailTokenList(emails);
        }
        if (sourceClass != null && sourceClass.equals(RequestMoneyContact.class)) {
            // Without passed-in contacts, the new contact goes into the static list on
            // RequestMoneyContact, which is shared state rather than a copy.
            ArrayList<Contact> contacts = selectedContacts != null ? selectedContacts : RequestMoneyContact.selectedContacts;
            if (!contacts.isEmpty() && selectedContacts != null) {
                // the form edited the contact that lacked details
                contacts.set(contacts.size() - 1, contact);
            } else {
                contacts.add(contact);
            }
            Bundle bundle = new Bundle();
            // The whole list is sent back, not just the new contact.
            bundle.putSerializable(XorStrings.getChars(3, ""), contacts);
            Fragment picker = getActivity().getSupportFragmentManager().findFragmentByTag(RequestMoneyContact.class.getName());
            // The picker is found by its class-name tag; if it does not implement the interface,
            // the list is still changed but no callback is made.
            if (picker instanceof OnActivityContactResult) {
                ((OnActivityContactResult) picker).onActivityResult(bundle);
            }
            getActivity().getSupportFragmentManager().popBackStack();
            return;
        }
        Bundle extras = new Bundle();
        extras.putString(R$1.toString("", 1575), firstName + " " + lastName);
        extras.putString(XorStrings.getChars(5, ""), token);
        SendMoney sendMoney = (SendMoney) getActivity().getSupportFragmentManager().findFragmentByTag(SendMoney.class.getName());
        if (sendMoney != null) {
            sendMoney.onRecurring(extras);
            // A flag of 0 pops the entries above the named SendMoney entry but keeps SendMoney
            // itself, so the form and the picker are both closed.
            getActivity().getSupportFragmentManager().popBackStack(SendMoney.class.getName(), 0);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setupToolbar(getView(), getString(R.string.BP_addContact_title));
    }

    @Override
    public void onBackPress() {
        getActivity().getSupportFragmentManager().popBackStack();
        // Pops first, then lets the base class run its own back handling.
        super.onBackPress();
    }
}
