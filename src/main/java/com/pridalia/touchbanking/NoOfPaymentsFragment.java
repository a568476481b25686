/*
 * Screen where the user enters a total number of payments. The view is inflated once and cached,
 * an optional prefilled value is read from the fragment arguments, and a text watcher keeps the
 * right button enabled only while the field has text. The right button checks the range, passes
 * the count in a Bundle to the PayeeDetailsFragment found by tag, and pops back. The left button
 * leaves at once or asks for confirmation first.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

public class NoOfPaymentsFragment extends TouchBankingFragment implements View.OnClickListener, TouchBankingFragment.OnResultListener {
    /**
     * Looked up by tag in onCreateView; every result goes through onActivityResult to it, so
     * onCreateView must run before a result arrives.
     */
    private PayeeDetailsFragment childFragment;
    /**
     * Holds the incoming fragment arguments after onCreateView, then is replaced by the outgoing
     * result Bundle when the right button accepts the count.
     */
    private Bundle arguments;
    private PridaliaCustomEdittext noOfPaymentsEdit;

    /**
     * Submits the count; enabled only while the count field is non-empty.
     */
    private PridaliaCustomButton rightButton;
    /**
     * Left Button.
     */
    private PridaliaCustomButton leftButton;
    private PridaliaCustomTextview errorText;
    /**
     * Shown with errorText when the count is out of range, and hidden again on every edit.
     */
    private PridaliaCustomRelativeLayout errorContainer;
    /**
     * Xml View Element.
     */
    private View rootView;

    /**
     * Fetch the view elements and attach the listeners.
     */
    private void initViews() {
        /**
         * Status Error Container.
         */
        errorContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainer);
        /**
         * Error TextView.
         */
        errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);

        /**
         * Right Button.
         */
        rightButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
        /**
         * Left Button.
         */
        leftButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
        ViewHelper.resetButton(rightButton);
        ViewHelper.clearButton(leftButton);
        noOfPaymentsEdit = (PridaliaCustomEdittext) rootView.findViewById(R.id.edtNoOfPayments);


        // Sets the starting state before any listener is attached, so an empty field starts with a
        // disabled right button.
        refreshButtonState();
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        noOfPaymentsEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Any edit clears a range error shown earlier and recalculates the button
                    // state.
                    errorContainer.setVisibility(View.GONE);
                    refreshButtonState();
                } catch (ViewUpdateException e) {
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Enables the right button only when a number of payments was entered.
     */
    private void refreshButtonState() {
        try {

            // Only emptiness is checked here: "  " or "abc" still enables the button, and the
            // range check happens in onClick.
            if (noOfPaymentsEdit.getText().toString().isEmpty()) {
                rightButton.setEnabled(false);
            } else {
                rightButton.setEnabled(true);
            }
        } catch (ViewUpdateException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its listeners are created only on the first call. Later calls reuse the
        // cached view, so initViews runs once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.bp_recurring_totalnoofpayments, container, false);
            initViews();
        }

        arguments = new Bundle();

        arguments = getArguments();
        // Arguments are read again on every onCreateView. A non-blank value under the key prefills
        // the field, which also fires the text watcher.
        if (!ValidationUtils.isNull(arguments)) {
            Logger3.logDebug(XorStrings.getChars(38, ""), new StringBuilder().append(XorStrings.getChars(12, ""))
                    .append(arguments.getString(R$1.toString("", 84))).toString());

            if (!ValidationUtils.isBlank(arguments.getString(XorStrings.getChars(-1, "")))) {
                noOfPaymentsEdit.setText(arguments.getString(XorStrings.getChars(-26, "")));
            }
        }
        // Registers the current activity and this fragment with the ScreenManager.
        ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());
        ScreenManager.getInstance(getActivity()).setCurrentFragment(this);
        childFragment = (PayeeDetailsFragment) AppState.getInstance().getActivity().getSupportFragmentManager()
                .findFragmentByTag(PayeeDetailsFragment.class.getName());

        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();

        hideKeyboard(rootView);
        setupToolbar(rootView, getResources().getString(R.string.rp_no_of_payments_title));
    }

    @Override
    public void onResult(Object result) {
        // Results are cast to Bundle, so any other type throws ClassCastException.
        onActivityResult((Bundle) result);
    }

    public void onActivityResult(Bundle bundle) {
        try {
            // Only ViewUpdateException is swallowed here, and the Bundle is passed on unchanged.
            childFragment.onActivityResult(bundle);
        } catch (ViewUpdateException e) {
        }
    }

    @Override
    public void onBackPress() {
        // With an empty back stack the whole activity closes; otherwise only the top entry is
        // popped. The superclass handler runs afterwards in both cases.
        if (TouchBankingFragment.currentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
            TouchBankingFragment.currentActivity.finish();
        } else {
            TouchBankingFragment.currentActivity.getSupportFragmentManager().popBackStack();
        }

        super.onBackPress();
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {

            String noOfPayments = noOfPaymentsEdit.getText().toString();
            // An empty field means nothing typed would be lost, so the screen is left without
            // asking.
            if (ValidationUtils.isBlank(noOfPayments)) {
                AppState.getInstance().getActivity().onBackPressed();
                return;
            }

            String cancelQuestion = getResources().getString(R.string.ep_cancel_question);
            String cancelMessage = getResources().getString(R.string.ep_cancel_message);

            widgetHelper = new MessageDialog(getActivity(), true, true, cancelQuestion, cancelMessage, true);

            // The dialog is shown before its callback is attached.
            widgetHelper.show();
            widgetHelper.setCallback(new ActionCallbacks() {

                @Override
                public void onConfirm() {
                    // When AppState reports enabled, the app restarts MainContainerActivity with
                    // NEW_TASK and CLEAR_TOP, which clears the activities above an existing
                    // instance, then finishes this activity. Otherwise it only hides the keyboard
                    // and goes back.
                    if (AppState.getInstance().isEnabled()) {
                        Intent homeIntent = new Intent(getActivity(), MainContainerActivity.class);
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        homeIntent.putExtra(R$1.toString("", -62), R$1.toString("", -71));
                        startActivity(homeIntent);
                        getActivity().finish();
                    } else {
                        TouchBankingFragment.hideKeyboardAndGoBack();
                    }
                    widgetHelper.dismiss();
                }


                // Cancelling does nothing here, and the entered count stays in the field.
                @Override
                public void onCancel() {
                }
            });

            return;

        }

        else if (v == rightButton) {
            Logger3.logDebug(R$1.toString("", 97), new StringBuilder().append(R$1.toString("", 6))
                    .append(noOfPaymentsEdit.getText().toString()).toString());
            // The parsed value must lie strictly between 1 and 999, so 2 through 998 pass, while 1
            // or 999 show the error.
            if (ValidationUtils.hasText(noOfPaymentsEdit)
                    && ValidationUtils.parseIntSafe(noOfPaymentsEdit.getText().toString()) > 1
                    && ValidationUtils.parseIntSafe(noOfPaymentsEdit.getText().toString()) < 999) {
                arguments = new Bundle();
                // The count is written from the parsed int rather than the raw text.
                arguments.putString(XorStrings.getChars(371, ""), String.valueOf(ValidationUtils
                        .parseIntSafe(noOfPaymentsEdit.getText().toString())));

                onActivityResult(arguments);
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the
                // FrequencyDurationFragment entry and everything above it are popped after the
                // result has been delivered.
                getActivity().getSupportFragmentManager().popBackStack(FrequencyDurationFragment.class.getName(), 1);

            } else {
                // The error stays visible until the next edit hides it.
                errorContainer.setVisibility(View.VISIBLE);
                errorText.setText(getResources().getString(R.string.rp_exist_number_payments_error));

            }
            return;

        }

    }
}
