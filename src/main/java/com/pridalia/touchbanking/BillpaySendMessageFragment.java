/*
 * Lets the user write a single-line memo for a bill payment and either send it with the pending
 * payment or hand it back to the account screen. onCreateView inflates the layout once and calls
 * getAffiliationDisclosure, which wires the widgets, loads the pending payment request from prefs
 * and fills text from the fragment arguments. MemoTextWatcher strips line breaks, keeps a
 * character counter current and toggles the send button as the user types. onClick checks the memo
 * and then, depending on the static editMode flag, either posts a validation request, answered in
 * onResponse or onErrorResponse, or passes the memo to the AccountFragment and leaves the screen.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.R$1;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillpayValidatePaymentRequest;
import com.pridalia.common.dto.BillpayValidatePaymentResponse;
import com.pridalia.fsvframework.R;

public class BillpaySendMessageFragment extends BaseFragment2 implements View.OnClickListener, Response.Listener, Response.ErrorListener {
    private View rootView;
    private PridaliaCustomButton sendButton;
    private PridaliaCustomButton cancelButton;
    private PridaliaCustomEdittext messageInput;
    /**
     * Stays null until the first send; handleError and onBackPress check it to tell whether a
     * request is in flight.
     */
    private ProgressDialog progressDialog = null;
    private BillpayValidatePaymentRequest paymentRequest;
    private AccountFragment resultFragment;
    /**
     * Static, so one value is shared by every instance; when true, send hands the memo back to
     * resultFragment instead of calling the server.
     */
    public static boolean editMode = false;
    private PridaliaCustomTextview charCountView;

    /**
     * Must run after rootView is inflated, because every widget lookup here goes through rootView.
     */
    private final void getAffiliationDisclosure()
    {
        this.messageInput = ((PridaliaCustomEdittext)this.rootView.findViewById(R.id.memoMsg));
        final PridaliaCustomTextview localPridaliaCustomTextview = (PridaliaCustomTextview) this.rootView.findViewById(R.id.subText);
        this.charCountView = ((PridaliaCustomTextview)this.rootView.findViewById(R.id.txtViewCharCount));
        this.sendButton = ((PridaliaCustomButton)this.rootView.findViewById(R.id.rightBtn));
        this.cancelButton = ((PridaliaCustomButton)this.rootView.findViewById(R.id.leftBtn));
        ButtonStyler.applyPrimaryStyle(this.sendButton);
        ButtonStyler.applySecondaryStyle(this.cancelButton);
        this.sendButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        // Puts the cursor at the end of whatever text the field starts with.
        Selection.setSelection(messageInput.getText(), messageInput.getText().length());
        // The pending payment request is kept as JSON in prefs; the memo is written into this
        // object before it is sent.
        this.paymentRequest = JsonHelper2.fromJson6( prefs.getValue(R$1.toString("", 3)), BillpayValidatePaymentRequest.class);

        if (!ValidationUtils.isNull(getArguments()))
        {
            Bundle localBundle = getArguments();
            if (!ValidationUtils.isBlank(localBundle.getString(XorStrings.getChars(1435, ""))))
            {
                // Fills the placeholder in the sub-text template with a value from the arguments,
                // but only when a non-blank value was passed.
                localPridaliaCustomTextview.setText(getResources().getString(R.string.sm_defaultTextMessageAdd).replace(R$1.toString("", 6), localBundle.getString(R$1.toString("", 5))));
            }
            if (!ValidationUtils.isBlank(localBundle.getString(XorStrings.getChars(585, ""))))
            {
                PridaliaCustomEdittext localPridaliaCustomEdittext = messageInput;
                String str;
                // Integer.parseInt("0") is 0, so this branch and the matching ones below always
                // take the else side.
                if (Integer.parseInt("0") != 0) {
                    str = null;
                } else {
                    str = localBundle.getString(R$1.toString("", 5));
                }
                // Prefills the memo from the arguments and moves the cursor after it, so further
                // typing appends to the text.
                localPridaliaCustomEdittext.setText(str);
                Selection.setSelection(messageInput.getText(), messageInput.getText().length());
            }
        }
        BillpaySendMessageFragment.MemoTextWatcher memoTextWatcher;
        if (Integer.parseInt("0") != 0) {
            memoTextWatcher = null;
        } else {
            memoTextWatcher = new BillpaySendMessageFragment.MemoTextWatcher(
                    this.messageInput);
        }
        // The watcher is attached before the length filter, and both stay in place for the life of
        // the field.
        this.messageInput.addTextChangedListener(memoTextWatcher);
        this.messageInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(ArgumentKeys.MAX_MEMO_LENGTH) });
        PridaliaCustomTextview localPridaliaCustomTextview2 = this.charCountView;
        StringBuilder localStringBuilder = new StringBuilder();
        Editable localEditable;
        if (Integer.parseInt("0") != 0) {
            localEditable = null;
        } else {
            localEditable = this.messageInput.getText();
        }
        // Sets the counter's initial text, built as prefix, current length, separator and maximum;
        // with a 12-character prefilled memo it shows 12 against MAX_MEMO_LENGTH.
        localPridaliaCustomTextview2.setText(localStringBuilder.append(XorStrings.getChars(123, ""))
                .append(localEditable.toString().length())
                .append(XorStrings.getChars(5, ""))
                .append(ArgumentKeys.MAX_MEMO_LENGTH).toString());
    }

    private final void handleError(VolleyError error)
    {
        // A timeout, a missing connection or a null error goes to the else-if branch; any other
        // error skips ahead to the status-code checks.
        if (!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && error != null) {
            if (!(error instanceof AuthFailureError) && !(error instanceof ServerError) && !(error instanceof NetworkError)) {
                boolean isParseError = error instanceof ParseError;
            }
        } else if (!ValidationUtils.isNull((Object) progressDialog) && ProgressDialog.isDialogShowing()) {
            ProgressDialog.dismissDialog();
            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                    getResources().getString(R.string.generic_error_code),
                    getResources().getString(R.string.NoNetworkConnection));
            this.widgetHelper.show();
            return;
        }
        ProgressDialog.dismissDialog();
        // Status 401 shows the session-expired dialog. Any status other than 500, or no response
        // at all, is mapped to a code and message. Only a 500 reaches the payment-error branch.
        if (!ValidationUtils.isNull(error) && !ValidationUtils.isNull(error.networkResponse) && error.networkResponse.statusCode == 401) {
            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                    getResources().getString(R.string.alert_titleSessionExpired),
                    getResources().getString(R.string.alert_msgSessionExpired));
        } else if (ValidationUtils.isNull(error) || ValidationUtils.isNull(error.networkResponse) || error.networkResponse.statusCode != 500) {
            com.pridalia.common.dto.Error parsedError = VolleyErrorMapper.mapVolleyError(error, getActivity());
            this.widgetHelper = new MessageDialog(getActivity(), false, true, parsedError.getCode(), parsedError.getMessage());
        } else {
            this.widgetHelper = new MessageDialog(getActivity(), false, true,
                    getString(R.string.BP_Generic_Payment_Error_Title),
                    getString(R.string.BP_Generic_Payment_Error_Msg)
                            .replace(XorStrings.getChars(-92, ""), prefs.getValue(PrefKeys.PAYMENT_ERROR_VALUE)));
        }
        this.widgetHelper.show();
    }

    private final boolean applyTabletLayout()
    {
        // True when the memo is non-empty. onClick uses it to refuse sending an empty memo.
        return this.messageInput.getText().toString().length() > 0;
    }

    /**
     * Enables send only while the memo holds at least one character; onTextChanged calls this on
     * every edit.
     */
    private final void updateSendButton()
    {
        try
        {
            if (!this.messageInput.getText().toString().isEmpty())
            {
                this.sendButton.setEnabled(true);
                return;
            }
            this.sendButton.setEnabled(false);
        }
        catch (InputStateException localInputStateException) {}
    }

    private final void showErrorDialog(String title, String message)
    {
        MessageDialog localMessageDialog = new MessageDialog(getActivity(), false, true, title, true, message, true);
        this.widgetHelper = localMessageDialog;
        this.widgetHelper.show();
        // The dialog is kept in widgetHelper, so the confirm callback reaches it through
        // getAlertDialog and dismisses it. Cancel does nothing.
        this.widgetHelper.setCallback(new ActionCallbacks()
        {
            public void onCancel() {}

            public void onConfirm()
            {
                try
                {
                    getAlertDialog(BillpaySendMessageFragment.this).dismiss();
                }
                catch (InputStateException localInputStateException)
                {
                    return;
                }
            }
        });
    }

    private class MemoTextWatcher
            implements TextWatcher
    {
        /**
         * The view this watcher serves; afterTextChanged acts only when it is the memo field.
         */
        private View memoView;

        private MemoTextWatcher(View paramView)
        {
            memoView = paramView;
        }

        public void afterTextChanged(Editable inputText)
        {
            if (memoView.getId() == R.id.memoMsg) {
                // The memo is single-line: strip any line breaks (each replace runs this watcher again, which may shorten the text)
                for (int i = inputText.length(); i > 0; i--) {
                    // The i <= length check guards against the text having shrunk after a nested
                    // run of the watcher.
                    if (i <= inputText.length() && inputText.subSequence(i - 1, i).toString().equals("\n")) {
                        inputText.replace(i - 1, i, "");
                    }
                }
                // The counter is updated only while the text is within MAX_MEMO_LENGTH; past that
                // a toast is shown and the counter keeps its last value.
                if (inputText.length() <= ArgumentKeys.MAX_MEMO_LENGTH)
                {
                    PridaliaCustomTextview localPridaliaCustomTextview = charCountView;
                    StringBuilder localStringBuilder = new StringBuilder();
                    Editable localEditable;
                    if (Integer.parseInt("0") != 0) {
                        localEditable = null;
                    } else {
                        localEditable = messageInput.getText();
                    }
                    localPridaliaCustomTextview.setText(localStringBuilder.append(R$1.toString("", 107 + 125))
                            .append(localEditable.toString().length())
                            .append(XorStrings.getChars(47 * 37, ""))
                            .append(ArgumentKeys.MAX_MEMO_LENGTH).toString());
                }
                else
                {
                    Toast.makeText(BillpaySendMessageFragment.this.getActivity(), R$1.toString("", 67 - 15), Toast.LENGTH_SHORT).show();
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        public void onTextChanged(CharSequence s, int start, int before, int count) {

            try {
                // Called on every edit, so the send button follows whether the memo is empty.
                refreshSendButton(BillpaySendMessageFragment.this);
                return;
            } catch (InputStateException localInputStateException) {
                return;
            }
        }
    }

    /**
     * These static accessors let the inner watcher and the anonymous dialog callback reach this
     * fragment's private members.
     */
    public static void refreshSendButton(BillpaySendMessageFragment fragment)
    {
        fragment.updateSendButton();
    }

    public static PridaliaCustomEdittext getMessageInput(BillpaySendMessageFragment fragment)
    {
        return fragment.messageInput;
    }

    public static PridaliaCustomTextview getCharCountView(BillpaySendMessageFragment fragment)
    {
        return fragment.charCountView;
    }

    public static MessageDialog getAlertDialog(BillpaySendMessageFragment fragment)
    {
        return fragment.widgetHelper;
    }

    public void onBackPress()
    {
        // Back is ignored while the progress dialog is shown, so the screen cannot be left during
        // a validation request.
        if ((this.progressDialog == null) || (!this.progressDialog.isShown()))
        {
            currentActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }

    public void onClick(View clickedView)
    {
        if (clickedView == sendButton) {
            // An empty memo shows a toast and stops here, before the character check.
            if (!applyTabletLayout()) {
                Toast.makeText(getActivity(), R$1.toString("", 214 / 61), Toast.LENGTH_LONG).show();
                return;
            }
            // Memo text containing characters that MessageFormatter2 rejects opens an error dialog
            // and nothing is sent.
            if (!(ValidationUtils.isNull((Object) messageInput)) && !(MessageFormatter2.isValidCharacters(messageInput
                    .getText().toString()))) {
                String errorTitle;
                if (Integer.parseInt("0") != 0) {
                    errorTitle = null;
                } else {
                    errorTitle = getString(R.string.sm_err_Title_InvalidCharacters);
                }
                showErrorDialog(errorTitle,
                        getString(R.string.sm_err_Msg_InvalidCharacters));
                return;
            }
            if (!editMode) {
                if (!ValidationUtils.isBlank(messageInput.getText().toString())) {
                    // A blank memo leaves the request's existing message body as it was, but the
                    // request is still stored and sent.
                    paymentRequest.setMessageBody(messageInput.getText().toString());
                }
                // The updated request is saved back to prefs before sending, so the stored copy
                // holds the new memo.
                prefs.put(XorStrings.getChars(52 + 109, ""), JsonHelper2.toJson3(paymentRequest));
                progressDialog = ProgressDialog.show(getActivity(), "", XorStrings.getChars(305, ""), true);
                StringBuilder localStringBuilder = new StringBuilder();
                // The endpoint is a URL stored in prefs followed by a fixed suffix, and it is then
                // signed by buildSignedQuery.
                localStringBuilder.append(this.prefs.getValue(XorStrings.getChars(4 + 8, "")));
                localStringBuilder.append(XorStrings.getChars(-58, ""));
                String str1 = localStringBuilder.toString();
                // This fragment is both listener and error listener, so the result comes back
                // through onResponse or onErrorResponse.
                ApiRequest request = new ApiRequest<>(1, RequestParamBuilder.buildSignedQuery(params, prefs, str1),
                        BillpayValidatePaymentResponse.class, paymentRequest, this, this,
                        RequestParamBuilder.createAuthParams(prefs));
                requestQueue.add(request);
                return;
            }
            // In edit mode nothing is sent: the memo goes to the account fragment in a bundle, and
            // control then reaches the back navigation below.
            Bundle bundle = new Bundle();
            bundle.putString(R$1.toString("", 129), R$1.toString("", 160));
            bundle.putString(XorStrings.getChars(31, ""), messageInput.getText().toString());
            bundle.putString(R$1.toString("", 9), "");
            resultFragment.onActivityResult(bundle);
        } else {
            // Clicks from views other than the two buttons are ignored.
            if (clickedView != cancelButton)
                return;
        }
        // Reached both after an edit-mode send and after cancel; a successful non-edit send
        // returned earlier and stays on this screen.
        ActivityProvider.getInstance().getActivity().onBackPressed();
    }

    public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle savedInstance) {
        // The view is built only once; later calls return the cached rootView with its text intact
        // and do not repeat the setup.
        if (rootView == null) {
            rootView = paramLayoutInflater.inflate(
                    R.layout.bp_sm_add_mobile_text_message, paramViewGroup, false);
            // The AccountFragment is looked up by its class-name tag; edit-mode sends deliver the
            // memo to it.
            resultFragment = (AccountFragment) ((Integer.parseInt("0") != 0) ?
                    null : ActivityProvider.getInstance().getActivity()
                    .getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName()));
            getAffiliationDisclosure();

            (Integer.parseInt("0") != 0 ? null : ScreenManager.getInstance((Context) getActivity()))
                    .setCurrentFragment(this);
            ScreenManager.getInstance((Context) (Integer.parseInt("0") != 0 ? null : this).getActivity())
                    .setCurrentActivity((Integer.parseInt("0") != 0 ?
                            null : getActivity()));
        }
        return rootView;
    }

    public void onErrorResponse(VolleyError paramVolleyError)
    {
        try
        {
            // Every Volley failure is sent to handleError, which dismisses the progress dialog and
            // picks the message to show.
            handleError(paramVolleyError);
            return;
        }
        catch (InputStateException localInputStateException) {}
    }

    public void onResponse(Object paramObject)
    {
        // On success the progress dialog is dismissed and the response is stored as JSON in prefs;
        // no navigation happens here.
        ProgressDialog.dismissDialog();
        BillpayValidatePaymentResponse localBillpayValidatePaymentResponse = (BillpayValidatePaymentResponse)paramObject;
        if (!ValidationUtils.isNull(localBillpayValidatePaymentResponse))
        {
            prefs.put(XorStrings.getChars(3, ""), JsonHelper2.toJson3(
                    localBillpayValidatePaymentResponse));
        }
    }

    public void onResume()
    {
        try
        {
            super.onResume();
            // Focus and the toolbar title are set again on every resume, not only when the view is
            // first created.
            refocus();
            setupToolbar(rootView, getResources().getString(R.string.sm_personalizeMessage));
            return;
        }
        catch (InputStateException localInputStateException) {}
    }
}
