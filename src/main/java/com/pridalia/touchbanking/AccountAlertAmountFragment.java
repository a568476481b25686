/*
 * Supplies the amount or whole-number input for the account alert editor, plugged into
 * AlertEditorFragment's flow. The base onCreateView calls inflateInputView, which inflates the
 * field, picks the hint and input filter from the alert model, and wires a text watcher that
 * enables the submit button only for in-range values. Submitting, from the button or a keyboard
 * action, runs the base submit, which calls isInputValid and then applyInputToModel to store the
 * threshold before sending the update. The fragment listens on PushBus between onStart and onStop
 * for the UpdateSubscriptionsRequest that reports the save result.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.math.BigDecimal;

import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FITextInputEditText;

import org.greenrobot.eventbus.Subscribe;

public class AccountAlertAmountFragment extends AlertEditorFragment {

    /**
     * Set in inflateInputView; the text watcher, isInputValid and applyInputToModel all read it,
     * so they need the input view to have been inflated first.
     */
    private FITextInputEditText amountField;

    /**
     * Builds the fragment with alertType stored in its arguments; AlertEditorFragment.onCreate
     * reads an alert type back from the arguments and throws IllegalStateException if none is
     * found.
     */
    public static AccountAlertAmountFragment newInstance(String alertType) {
        try {
            AccountAlertAmountFragment fragment = new AccountAlertAmountFragment();
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.getChars(20, "uyselMckyTz"), alertType);
            fragment.setArguments(bundle);
            return fragment;
        } catch (AmountValidationException e) {
            return null;
        }
    }

    /**
     * Called by the base onCreateView after submitButton has been found and set up, so the button
     * can be used here.
     */
    @Override
    public void inflateInputView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(com.pridalia.notifi.R.layout.notifi_account_alert_editor_amount_input_field,
                container, true);

        TextInputLayout amountWrapper = (TextInputLayout) layout.findViewById(com.pridalia.notifi.R.id.AmountLayout);
        amountField = (FITextInputEditText) layout.findViewById(com.pridalia.notifi.R.id.EnterAmountTextBox);
        amountField.setOnEditorActionListener(onEditorActionListener);
        amountField.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only while the text is non-empty, is not a lone decimal
                // point, and parses to a number within the configured bounds.
                submitButton.setEnabled(!getAmountField(AccountAlertAmountFragment.this).getText().toString().isEmpty()
                        && !getAmountField(AccountAlertAmountFragment.this).getText()
                        .toString()
                        .equals(".") && isValidAmount(AccountAlertAmountFragment.this,
                        getAmountField(AccountAlertAmountFragment.this).getText()
                        .toString()));
            }
        });
        // Starts disabled until an edit passes the checks in the watcher above.
        submitButton.setEnabled(false);


        // A hint from the model takes priority over the default texts, but the filter still
        // follows the transaction type: NUMBER gets the integer pattern, any other type gets the
        // amount pattern.
        if (!TextUtils.isEmpty(alertModel.getHint())) {
            amountWrapper.setHint(alertModel.getHint());
            amountField.setFilters(createAmountFilters(
                    alertModel.getTransactionType() == AccountType.TransactionType.NUMBER));
        } else if (alertModel.getTransactionType() != AccountType.TransactionType.NUMBER) {
            amountWrapper.setHint(getResources().getString(com.pridalia.notifi.R.string.notifi_enterAmount));
            amountField.setFilters(createAmountFilters(false));
        } else {
            amountWrapper.setHint(getResources().getString(com.pridalia.notifi.R.string.notifi_enterNumber));
            amountField.setFilters(createAmountFilters(true));
        }
    }

    public static FITextInputEditText getAmountField(AccountAlertAmountFragment fragment) {

        return fragment.amountField;
    }

    /**
     * An AmountValidationException from the range check counts as invalid.
     */
    public static boolean isValidAmount(AccountAlertAmountFragment fragment, String value) {
        try {
            return fragment.isAmountInRange(value);
        } catch (AmountValidationException e) {
            return false;
        }
    }

    /**
     * PushBus delivers save results here only between onStart and onStop; handleSaveResult hides
     * the progress indicator, then on success stores the edited alert group and pops back past
     * AlertTypeFragment, otherwise it calls notifyResult on the event.
     */
    @Subscribe
    public void onSaveEvent(UpdateSubscriptionsRequest event) {
        try {
            handleSaveResult(event);
        } catch (AmountValidationException e) {
        }
    }

    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v,
                                      int actionId,
                                      KeyEvent event) {
            // Keyboard action keys submit and consume the event.
            if (actionId == EditorInfo.IME_ACTION_GO
                    || actionId == EditorInfo.IME_ACTION_NEXT
                    || actionId == EditorInfo.IME_ACTION_DONE) {

                submit();
                return true;
            }
            // A hardware Enter submits once, on key release, yet both press and release are
            // consumed so the press does not fall through to other handling.
            if (event != null &&
                    event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    submit();
                }
                return true;
            }
            // IME_NULL without an Enter key event only hides the keyboard and leaves the event
            // unconsumed.
            if (actionId == EditorInfo.IME_NULL) {
                Helper.hideKeyboard(getActivity());

            }
            return false;
        }
    };

    /**
     * Returns a single filter that accepts an edit only if the text it would produce matches the
     * amount pattern, or the integer pattern when integerOnly is true.
     */
    private final InputFilter[] createAmountFilters(final Boolean integerOnly) {
        return new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                try {
                    // Rejects the edit when the resulting text no longer matches the amount pattern
                    StringBuilder sb = new StringBuilder();
                    // Rebuilds the would-be text from the kept prefix, the inserted source range
                    // and the kept suffix; for dest "5." with dstart = dend = 2 and source "7",
                    // newString is "5.7".
                    sb.append(dest.subSequence(0, dstart));
                    sb.append(source.subSequence(start, end));
                    sb.append(dest.subSequence(dend, dest.length()));

                    String newString = sb.toString();
                    String patternExpression = getResources().getString(
                            com.pridalia.coremodule.R.string.regularExpressionAmount);
                    if(integerOnly) {
                        patternExpression = getString(
                                com.pridalia.notifi.R.string.notifi_account_alert_type_integer_validate_exp);
                    }
                    PatternValidator validator = ServiceLocator.getInstance(PatternValidator.class);
                    if(validator.matches(newString, patternExpression, true)) {
                        // Null tells the framework to keep the edit as typed.
                        return null;
                    } else {
                        // A rejected insertion returns the text it would have replaced, so the
                        // field stays unchanged; an edit that only deletes returns an empty
                        // string, which lets the deletion through.
                        if (end - start > 0) {
                            return dest.subSequence(dstart, dend);
                        } else {
                            return "";
                        }
                    }
                } catch (AmountValidationException e) {
                    return null;
                }
            }
        }};
    }

    /**
     * Inclusive range check against min and max parsed from string resources on every call; text
     * that Double.parseDouble rejects, such as an empty string or ".", gives false.
     */
    private boolean isAmountInRange(String amountString) {
        boolean inRange = false;
        double value;
        try {
            value = Double.parseDouble(amountString);
        } catch (NumberFormatException e) {
            return false;
        }
        double value_max = Double.parseDouble(getString(com.pridalia.notifi.R.string.notifi_account_alert_max_value));


        double value_min = Double.parseDouble(getString(com.pridalia.notifi.R.string.notifi_account_alert_min_value));
        if (value >= value_min && value <= value_max) {
            inRange = true;
        }
        return inRange;
    }

    /**
     * Called first by the base submit; false stops the submit before progress is shown or the
     * model is touched.
     */
    @Override
    public boolean isInputValid() {
        try {
            return isAmountInRange(amountField.getText()
                    .toString());
        } catch (AmountValidationException e) {
            return false;
        }
    }


    @Override
    public void applyInputToModel() {

        // Writes into alertModel, which belongs to the deep copy made in onCreate, so the stored
        // alert group only changes when a successful save calls setSelected.
        AccountSettings alertParams1 = alertModel.getAccountSetting(accountProvider.getCurrent()
                .getAccountIndex());
        alertParams1.setEnabled(true);
        // BigDecimal.valueOf goes through Double.toString, so "10" becomes 10.0 and "12.5" stays
        // 12.5.
        alertParams1.setThreshold(BigDecimal.valueOf(Double.parseDouble(amountField.getText()
                .toString())));
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Registering on start and unregistering on stop keeps save results from reaching a
            // fragment that is not started.
            ServiceLocator.getInstance(PushBus.class).register(this);
        } catch (AmountValidationException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            ServiceLocator.getInstance(PushBus.class).unregister(this);
        } catch (AmountValidationException e) {
        }
    }
}
