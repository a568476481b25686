/*
 * A fragment screen that collects an email address, subject and message, prefills them from its
 * arguments and controls whether submit is allowed. onCreateView inflates the layout once, finds
 * the AccountFragment tagged with its class name, then calls getAffiliationDisclosure to bind
 * views, prefill fields and attach watchers. Every change in a watched field runs
 * updateSubmitButton, and changes to the message also strip newlines and refresh a character
 * counter. On submit, the static isEditing flag decides between replacing the screen with a new
 * AccountFragment and handing a Bundle of the fields to the found AccountFragment before going
 * back.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

/**
 * Screen for composing a message with email address, subject and body.
 */
public class AddMessageDirectDepositFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Inflated once in onCreateView and reused afterwards, so the same views and entered text
     * survive repeated onCreateView calls.
     */
    private View rootView;
    private PridaliaCustomEdittext emailField;
    private PridaliaCustomEdittext subjectField;
    private PridaliaCustomEdittext messageField;
    private PridaliaCustomButton submitButton;
    private PridaliaCustomButton cancelButton;
    private PridaliaCustomTextview charCountView;
    /**
     * Set in onCreateView from a tag lookup, so it may be null; it is only dereferenced on submit
     * while isEditing is true.
     */
    private AccountFragment targetFragment;
    /**
     * Static, so one value is shared by all instances and outlives this screen; onClick reads it
     * to choose the submit path.
     */
    public static boolean isEditing = false;

    /**
     * Called at fragment creation time.
     * Obtains references to all page elements and sets listeners.
     */
    private final void getAffiliationDisclosure() {
        // Every view field stays null until this method runs after inflation, and the listeners,
        // watchers and updateSubmitButton below all depend on them.
        emailField = (PridaliaCustomEdittext) rootView.findViewById(R.id.bp_edtEmailAddress);
        subjectField = (PridaliaCustomEdittext) rootView.findViewById(R.id.bp_edtSubject);
        messageField = (PridaliaCustomEdittext) rootView.findViewById(R.id.bp_edtMessage);
        charCountView = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewCharCount);
        submitButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
        cancelButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);

        ViewHelper.resetButton(submitButton);
        ViewHelper.clearButton(cancelButton);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        //set the pre populated data
        if (!ValidationUtils.isNull(getArguments())) {
            Bundle arguments = getArguments();

            if (!ValidationUtils.isBlank(arguments.getString(R$1.toString("", 3591)))) {
                messageField.setText(arguments.getString(R$1.toString("", 5)));
            }

            if (!ValidationUtils.isBlank(arguments.getString(XorStrings.getChars(144, "")))) {
                // Builds the sub-header by replacing a placeholder in a string resource with an
                // argument value.
                setSubText(rootView, getResources().getString(R.string.sm_defaultEmailMessage).replace(R$1.toString("", 437), arguments.getString(XorStrings.getChars(3, ""))), false, null);
            }

            if (!ValidationUtils.isBlank(arguments.getString(XorStrings.getChars(3, "")))) {
                subjectField.setText(arguments.getString(R$1.toString("", 2379)));
                // Moves the cursor to the end of the prefilled subject so typing appends to it.
                Selection.setSelection(subjectField.getText(), subjectField.getText().length());
            }

            if (!ValidationUtils.isBlank(arguments.getString(XorStrings.getChars(6, "")))) {
                emailField.setText(arguments.getString(R$1.toString("", 108)));
                Selection.setSelection(subjectField.getText(), subjectField.getText().length());
            }
        }

        // Watchers are attached after prefill, so setting text above does not trigger them, which
        // is why updateSubmitButton is called explicitly at the end.
        emailField.addTextChangedListener(new MessageTextWatcher(emailField));
        messageField.addTextChangedListener(new MessageTextWatcher(messageField));
        subjectField.addTextChangedListener(new MessageTextWatcher(subjectField));
        // The length filter cuts typed or pasted text at MESSAGE_MAX_LENGTH characters.
        messageField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(ArgumentKeys.MESSAGE_MAX_LENGTH)});
        // Shows the prefilled length against the maximum; for a 12-character message and a maximum
        // of 250, 12 and 250 are joined by the separator strings.
        charCountView.setText(new StringBuilder().append(R$1.toString("", -43))
                .append((messageField.getText()).toString().length())
                .append(R$1.toString("", 12))
                .append(ArgumentKeys.MESSAGE_MAX_LENGTH)
                .toString());

        updateSubmitButton();
    }//end getAffiliationDisclosure

    /**
     * Enables the submit button only when all fields are filled and the email address is valid.
     * Used as a callback from the TextWatchers on the input fields.
     */
    private void updateSubmitButton() {
        // Disable send button if user is not entering message
        if (!(emailField.getText().toString().isEmpty()) && ValidationUtils.isMatchingSequence(emailField.getText().toString()) && !subjectField.getText().toString().isEmpty()
                && !messageField.getText().toString().isEmpty()) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }

    private boolean applyTabletLayout() {
        // True only when all three fields hold at least one character; onClick pairs it with the
        // email check, repeating updateSubmitButton's rule.
        return subjectField.getText().toString().length() > 0
                && messageField.getText().toString().length() > 0
                && emailField.getText().toString().length() > 0;

    }

    @Override
    public void onBackPress() {
        // Pops the back stack before delegating; a NavigationException8 from either call is
        // swallowed, so back navigation ends silently.
        try {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        } catch (NavigationException8 e) {
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == submitButton) {
            // The click is ignored unless every field is filled and the email passes validation.
            if (!applyTabletLayout() || !ValidationUtils.isMatchingSequence(emailField.getText().toString())) {
                return;
            }
            if(!isEditing) {
                // The return skips the shared back navigation at the end of the method.
                replaceFragmentSafe(new AccountFragment(), SessionIdProvider.getSessionId(), true);
                return;
            }else{

                // The editing path packs the entered subject, message and email, plus one constant
                // value, under string keys.
                Bundle accountsAddMessagebundle = new Bundle();
                accountsAddMessagebundle.putString(R$1.toString("", 3), XorStrings.getChars(6, ""));
                accountsAddMessagebundle.putString(R$1.toString("", 795), subjectField.getText().toString());
                accountsAddMessagebundle.putString(XorStrings.getChars(-50, ""), messageField.getText().toString());
                accountsAddMessagebundle.putString(XorStrings.getChars(427, ""), emailField.getText().toString());

                // Calls AccountFragment's own onActivityResult(Bundle) directly, then falls
                // through to the back press below.
                targetFragment.onActivityResult(accountsAddMessagebundle);
            }
        } else if (v != cancelButton) {
            return;
        }
        ActivityProvider.getInstance().getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Setup runs only on the first call, so listeners and watchers are attached once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_sm_add_message_direct_deposit, container, false);

            targetFragment = (AccountFragment) ActivityProvider.getInstance().getActivity().getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName());

            getAffiliationDisclosure();
            // Registers this fragment and its activity with ScreenManager as the current screen.
            ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
            ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());

        }
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than only at creation, so focus and the toolbar title are
        // restored whenever the screen returns.
        refocus();
        setupToolbar(rootView, getResources().getString(R.string.sm_personalizeMessage));
    }

    /**
     * One instance per input field; the watched view's id decides whether the message-specific
     * handling runs.
     */
    private class MessageTextWatcher implements TextWatcher {
        private View watchedView;

        private MessageTextWatcher(final View viewToWatch) {
            watchedView = viewToWatch;
        }

        @Override
        public void afterTextChanged(final Editable s) {
            int i = 0;
            String str = s.toString();
            // Only the message field gets newline removal and counter updates.
            if (watchedView.getId() == R.id.bp_edtMessage) {
                // dont let user enter new line
                i = s.length();

                // Scans from the end so a removal never shifts positions still to be checked; for
                // "ab\nc" it checks index 3, removes index 2, then checks 1 and 0.
                while (i > 0) {
                    if (s.subSequence(i - 1, i).toString().equals("\n"))
                        s.replace(i - 1, i, "");
                    i--;

                }
                // Within the limit the counter shows the current length; past it a short toast is
                // shown instead.
                if (s.length() <= ArgumentKeys.MESSAGE_MAX_LENGTH) {// dont let message exceed the maximum length
                    charCountView.setText(new StringBuilder()
                            .append(R$1.toString("", 208))
                            .append(messageField.getText().toString().length())
                            .append(XorStrings.getChars(5, ""))
                            .append(ArgumentKeys.MESSAGE_MAX_LENGTH)
                            .toString());
                } else {
                    Toast.makeText(getActivity(), R$1.toString("", 861), Toast.LENGTH_SHORT).show();
                }
            }

        }

        @Override
        public void beforeTextChanged(
                final CharSequence charSequence,
                final int i,
                final int i1,
                final int i2) {
            //ignore
        }

        @Override
        public void onTextChanged(
                final CharSequence charSequence,
                final int i,
                final int i1,
                final int i2) {
            try {
                // Re-evaluates the submit button on every change to any watched field, ignoring a
                // NavigationException8.
                updateSubmitButton();
            } catch (NavigationException8 ex) {
            }
        }

    }
}
