/*
 * Fragment screen that shows an incoming payment request and lets the user pay it from a chosen
 * account or reject it. onCreateView builds the layout once, wires the controls through
 * initControls, fills the texts from the fragment arguments and builds the list of payable
 * accounts from SSO data held in SessionState2, preselecting the first one. onClick routes taps.
 * Reject opens a CancelPaymentDialogFragment with the request id. Pay first checks the amount
 * against a minimum and an optional maximum, then opens the same dialog class with the amount,
 * request, account, color and memo. The account row opens a bottom dialog listing the accounts.
 * The chosen account lives in selectedAccountId and selectedAccountName, and accountLabels and
 * accountDataList are kept index-aligned for that dialog.
 */
package com.pridalia.popmoney.fragment;

import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.GetUserAccountsWSRs;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AmountFormatter;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.CancelPaymentDialogFragment;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.ResourceUtils;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.ValidationUtils2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;
import java.util.List;

public class PayRequest extends TouchBankingFragment implements View.OnClickListener {

    /**
     * Read from the arguments in onCreateView and sent as a string to both confirmation dialogs;
     * it stays 0 when the fragment has no arguments.
     */
    private int requestId;

    private PridaliaCustomButton rejectButton;

    private PridaliaCustomButton payButton;

    private PridaliaCustomTextview payDetailText;

    private PridaliaCustomTextview payerNameText;

    /**
     * The view showing the account selected to pay from
     */
    PridaliaCustomTextview payerAccountText;


    private PridaliaCustomTextview messageText;

    /**
     * Taken from the arguments and forwarded unchanged in the pay bundle; it is null when the
     * argument is absent.
     */
    private String memo;

    /**
     * Cached inflated layout: onCreateView only builds and wires the view while this is null, so a
     * later onCreateView returns the same view with its current state and listeners.
     */
    private View rootView;

    /**
     * Resolved once in initControls and passed to the pay confirmation dialog.
     */
    private int linkColor;

    PridaliaCustomEdittext amountField;

    PridaliaCustomLinearlayout selectAccountLayout;

    private PridaliaCustomTextview errorText;

    private PridaliaCustomRelativeLayout errorContainer;

    /**
     * Upper limit for the amount, taken from the arguments; 0, which is also what Bundle.getDouble
     * gives for a missing key, turns the upper check in onClick off.
     */
    private double maxAmount;

    List<String> accountLabels; //holds the colletion of account names to be dispalyed in the select account dialog
    String selectedAccountName; //holds the selected account name to display in the payerAccountTxt
    /**
     * accountLabels and accountDataList are filled in the same loop in onCreateView, so index i of
     * one describes the same account as index i of the other; the item click in showAccountDialog
     * depends on that.
     */
    String selectedAccountId; //holds the id of currently selected account
    List<AccountData> accountDataList = new ArrayList<AccountData>(); //holds the colletion of accounts sent by the webservice

    /**
     * Binds every view field and installs the listeners; it must run before onCreateView reads the
     * arguments, because that code writes into the fields assigned here.
     */
    private final void initControls(View rootView) {
        rejectButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
        // The layout's generic left and right buttons are relabelled here as reject and pay.
        rejectButton.setText(getResources().getString(R.string.pop_todo_reject_request_button));
        payButton = (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
        payButton.setText(getResources().getString(R.string.pop_todo_pay_request_button));

        ValidationUtils2.clearButton(rejectButton);
        ValidationUtils2.resetButton(payButton);

        linkColor = ResourceUtils.getColor(this.getResources(), R.color.app_link_color, this.getActivity());

        amountField = (PridaliaCustomEdittext) rootView.findViewById(R.id.payAmount);
        // Input on the amount field goes through ValidationUtils2's pattern and length filter with
        // a length of 18.
        ValidationUtils2.applyPatternAndLengthFilter(amountField, 18, false);
        errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);
        errorContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.statusErrorContainer);
        payDetailText = (PridaliaCustomTextview) rootView.findViewById(R.id.payDetailInfo);
        payerNameText = (PridaliaCustomTextview) rootView.findViewById(R.id.payerName);
        payerAccountText = (PridaliaCustomTextview) rootView.findViewById(R.id.payerAccountTxt);

        messageText = (PridaliaCustomTextview) rootView.findViewById(R.id.payRequestMessage);
        selectAccountLayout = (PridaliaCustomLinearlayout) rootView.findViewById(R.id.selectAccountLayout);

        // Pay starts disabled with no listener; the TextWatcher below toggles both together, so a
        // tap on pay only reaches onClick while the field holds text.
        rejectButton.setOnClickListener(this);
        payButton.setOnClickListener(null);
        payButton.setEnabled(false);

        selectAccountLayout.setOnClickListener(this);
        amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text enables pay; the minimum and maximum limits are only checked
                // when pay is tapped.
                if (!amountField.getText().toString().isEmpty()) {
                    payButton.setEnabled(true);
                    payButton.setOnClickListener(PayRequest.this);
                } else {
                    payButton.setEnabled(false);
                    payButton.setOnClickListener(null);
                }
            }
        });

        amountField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                try {
                    // Enter or the IME Done action clears focus and hides the keyboard. Clearing
                    // focus also fires the focus listener set in onCreateView, which reformats the
                    // amount. Returning false leaves the default action handling in place.
                    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                            || (actionId == EditorInfo.IME_ACTION_DONE)) {
                        amountField.clearFocus();
                        hideKeyboard(amountField);
                        return false;
                    }
                } catch (PayRequest$Exception e) {
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPress() {
        // Back only pops this fragment when SessionState2 reports the session as not active;
        // otherwise the press is not handled here.
        if (!SessionState2.getInstance().isActive()) {
            TouchBankingFragment.hostActivity.getSupportFragmentManager().popBackStack();
            super.onBackPress();
        }
    }

    @Override
    public void onClick(View v) {

        // Taps are told apart by view identity against the three fields that registered this
        // listener.
        if (v == rejectButton) {

            // With touch exploration on, focus is announced on the button before the dialog opens
            // so screen-reader users keep their place.
            if (!BankingUtils.isNull(accessibilityManager) && touchExploration) {
                rejectButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
            }

            // Reject bundle: a boolean flag set to false and the request id as a string. The pay
            // branch uses the same dialog class and differs by the flag being true and by the
            // stringArgs entry.
            Bundle data = new Bundle();
            data.putBoolean(XorStrings.getChars(2, ""), false);
            data.putString(XorStrings.getChars(6, ""), "" + requestId);
            FragmentManager fm = getActivity().getFragmentManager();

            // stringArgs is the inherited shared map; put replaces any earlier value under the
            // same key, including one left by a previous pay tap.
            stringArgs.put(XorStrings.getChars(-12, ""), XorStrings.getChars(28, ""));
            CancelPaymentDialogFragment confirmDialog = new CancelPaymentDialogFragment(rejectButton, stringArgs);

            confirmDialog.setArguments(data);
            confirmDialog.show(fm, R$1.toString("", 4));


        } else if (v == payButton) {

            // This session attribute is removed before validation, so it is gone even when the
            // amount check below stops the payment.
            SessionState2.getInstance().removeAttribute(R$1.toString("", 115));

            PopSsoData DATA = (PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(-63, ""));
            String transferAmount;
            transferAmount = BankingUtils.getCePropertyValue(DATA, XorStrings.getChars(6, ""));
            // The minimum comes from a property of the session's SSO data. For example, a property
            // of "10" and an entry of "5.00" shows the message with the formatted minimum
            // substituted for its placeholder, and no dialog opens.
            double miniAmount = BankingUtils.parseDoubleSafe(transferAmount);
            String amt = amountField.getText().toString();
            // Separators are stripped before parsing so a formatted entry such as one with
            // grouping separators is compared as a plain number.
            amt = AmountFormatter.stripSeparators(amt);
            if (BankingUtils.parseDoubleSafe(amt) < miniAmount) {
                String message = getResources().getString(R.string.rtp_mini_transfer_amount_msg).replace(
                        XorStrings.getChars(6, ""), "" + BankingUtils.formatAmount(miniAmount));
                showInlineError(message);
                return;
            }

            // Only runs when a maximum was supplied. For example, with maxAmount 250 an entry of
            // "300.00" shows the exceeds message and stops.
            if (maxAmount != 0) {
                String amountStr = amountField.getText().toString();
                amountStr = AmountFormatter.stripSeparators(amountStr);
                double amount = BankingUtils.parseDoubleSafe(amountStr);
                if (amount > maxAmount) {
                    showInlineError(getResources().getString(R.string.rtp_invoice_amount_exceeds_msg));
                    return;
                }
            }

            // Pay bundle: flag true, the stripped amount, request id, selected account id, link
            // color and memo. The account id is null when no eligible account was found in
            // onCreateView.
            Bundle data = new Bundle();
            data.putBoolean(XorStrings.getChars(50, ""), true);
            data.putString(XorStrings.getChars(153, ""), AmountFormatter.stripSeparators(amountField.getText().toString()));
            data.putString(R$1.toString("", 2173), "" + requestId);
            data.putString(R$1.toString("", 1591), selectedAccountId);
            data.putInt(R$1.toString("", 3), linkColor);
            data.putString(XorStrings.getChars(231, ""), memo);

            stringArgs.put(R$1.toString("", 8), XorStrings.getChars(23, ""));
            CancelPaymentDialogFragment confirmDialog = new CancelPaymentDialogFragment(payButton, stringArgs);
            confirmDialog.setArguments(data);

            FragmentManager fm = getActivity().getFragmentManager();
            confirmDialog.show(fm, XorStrings.getChars(3, ""));

        } else if (v == selectAccountLayout) {

            // The account text is cleared before the dialog opens; cancelling or tapping the
            // footer puts selectedAccountName back if nothing new was picked, and an item tap sets
            // the new name.
            payerAccountText.setText("");

            // The current amount is normalised through BankingUtils.formatDecimal before the
            // dialog covers the screen.
            amountField.setText(BankingUtils.formatDecimal(amountField.getText().toString().trim()));

            showAccountDialog();

        }
    }

    /**
     * Renders each account label with the pop_spinner_dropdown row in both the list and the
     * dropdown form. getCustomView inflates a fresh row on every call and does not reuse
     * convertView.
     */
    public class MyAdapter extends ArrayAdapter<String> {

        public int layoutResId;
        public List<String> items = null;
        public Context context;

        public MyAdapter(Context context, int layoutResId, List<String> items) {

            super(context, layoutResId, items);
            this.layoutResId = layoutResId;
            this.context = context;
            this.items = items;

        }

        @Override
        public int getCount() {
            // The count is the size of the list given to the constructor, so it follows that list
            // rather than a copy.
            int count = 0;
            try {
                count = items.size();
            } catch (PayRequest$Exception e) {
                count = 0;
            }
            return count;
        }



        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View myView = null;
            try {
                myView = getCustomView(position, convertView, parent);
            } catch (PayRequest$Exception e) {
            }
            return myView;
        }

        public View getCustomView(int position, View convertView, ViewGroup parent) {

            // Inflates through the fragment's activity, so this only works while the fragment is
            // attached.
            LayoutInflater inflater = PayRequest.this.getActivity().getLayoutInflater();

            View row = inflater.inflate(R.layout.pop_spinner_dropdown, parent, false);

            PridaliaCustomTextview label = (PridaliaCustomTextview) row.findViewById(R.id.pop_txtAccDropdown);
            label.setText(items.get(position));

            return row;
        }
        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            View myView = null;
            try {
                myView = getCustomView(position, convertView, parent);
            } catch (PayRequest$Exception e) {
            }
            return myView;
        }
    }



    /**
     * Builds a bottom-aligned account picker with a transparent window background. It closes in
     * three ways: cancel, a tap on the footer, or an item tap. Only the item tap changes the
     * selection; the other two restore the previous name if the text is still empty.
     */
    private final void showAccountDialog() {

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        LayoutInflater inflater = LayoutInflater.from(PayRequest.this.getActivity());
        final View alertAccViewLayout = inflater.inflate(R.layout.pop_accountlist, null);
        alert.setView(alertAccViewLayout);
        final AlertDialog dialog = alert.create();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.show();
        BankingUtils.showDialogSafely(PayRequest.this.getActivity(), dialog);
        // The background drawable is replaced after the dialog has been shown, on the window it
        // was shown in.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Undoes the clear made in onClick when the user leaves without choosing an
                // account.
                if (payerAccountText.getText().equals(""))
                    payerAccountText.setText(selectedAccountName);
                dialog.dismiss();
                if (!BankingUtils.isNull(accessibilityManager) && touchExploration) {
                    selectAccountLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });
        PridaliaCustomListView lv = (PridaliaCustomListView) alertAccViewLayout.findViewById(R.id.pop_accListview);
        PridaliaCustomTextview headerTxtView = (PridaliaCustomTextview) alertAccViewLayout.findViewById(R.id.pop_TxtAccHeader);
        headerTxtView.setText(getResources().getString(R.string.pop_selectaccount));
        PridaliaCustomTextview footerTxtView = (PridaliaCustomTextview) alertAccViewLayout.findViewById(R.id.pop_TxtAccFooter);

        footerTxtView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (payerAccountText.getText().equals("")) payerAccountText.setText(selectedAccountName);
                dialog.dismiss();
                if (!BankingUtils.isNull(accessibilityManager) && touchExploration) {
                    selectAccountLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });

        // The adapter wraps accountLabels itself, so the rows shown are the eligible accounts
        // collected in onCreateView, in that order.
        MyAdapter adapter = new MyAdapter(getActivity(), R.layout.pop_spinner_dropdown, accountLabels);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes both lists; the label updates the visible text and
                // the stored name, and the matching AccountData supplies the id sent with the
                // payment.
                payerAccountText.setText(accountLabels.get(position));
                selectedAccountId = (accountDataList.get(position)).getCFIID();
                selectedAccountName = accountLabels.get(position);
                dialog.dismiss();
                if (!BankingUtils.isNull(accessibilityManager) && touchExploration) {
                    selectAccountLayout.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                }
            }
        });

    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole setup runs only on the first call; later calls return the cached view and rely
        // on onResume for refocus and the toolbar.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pop_todo_pay_request, null);
            // The session is told which activity and fragment are current before the controls are
            // built.
            SessionState2.getInstance().setCurrentActivity(getActivity());
            SessionState2.getInstance().setCurrentFragment(this);
            initControls(rootView);
            BankingUtils.prepareActivity(getActivity());
            BankingUtils.prepareView(getActivity(), rootView);

            Bundle args = getArguments();
            if (args != null) {
                requestId = args.getInt(R$1.toString("", 89));
                payDetailText.setText(args.getString(R$1.toString("", 3)));
                memo = args.getString(R$1.toString("", -10));
                // The message row is shown only when its argument is non-blank; otherwise GONE
                // removes the row's space from the layout.
                if (!BankingUtils.isBlank(args.getString(R$1.toString("", 193)))) {
                    messageText.setText("" + args.getString(XorStrings.getChars(45, "")) + "");
                    messageText.setVisibility(View.VISIBLE);
                } else {
                    messageText.setVisibility(View.GONE);
                }
                // Only the first space-separated word of the requester's name is used; for example
                // "Ana Lopez" puts "Ana" into the placeholder of the rtp_requester_name text.
                payerNameText.setText(getResources().getString(R.string.rtp_requester_name).replace(R$1.toString("", -68),
                        args.getString(R$1.toString("", 7)).split(" ")[0]));
                // One argument is copied into the session so that it is available through
                // SessionState2.
                SessionState2.getInstance().setAttribute(R$1.toString("", 861), args.getString(XorStrings.getChars(25, "")));
                // A missing key yields 0.0, which turns the maximum check in onClick off.
                maxAmount = args.getDouble(XorStrings.getChars(46, ""));
                try {
                    // Prefills the amount from the arguments, formatting it first with
                    // BankingUtils.formatAmount and then with AmountFormatter.formatAmount; a
                    // missing key prefills the formatted form of 0.0. Each setText here and in the
                    // focus listener also fires the TextWatcher, which re-evaluates the pay
                    // button.
                    double extAmount = args.getDouble(XorStrings.getChars(2745, ""));
                    String formattedAmount = AmountFormatter.formatAmount(BankingUtils.formatAmount(extAmount));
                    amountField.setText(formattedAmount);
                    // While the field has focus it holds the number without separators for
                    // editing; when focus leaves, non-empty text is parsed and shown in the
                    // formatted form again.
                    amountField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (!hasFocus) {
                                PridaliaCustomEdittext amountFld = (PridaliaCustomEdittext)v;
                                if (amountFld.getText().toString().length() > 0) {
                                    double amountLabel = BankingUtils.parseAmount(amountFld.getText().toString());
                                    String newFormat = AmountFormatter.formatAmount(BankingUtils.formatAmount(amountLabel));
                                    amountFld.setText(newFormat);
                                }
                            }
                            else {
                                String amountText = amountField.getText().toString();
                                amountText = AmountFormatter.stripSeparators(amountText.trim());
                                amountField.setText((amountText));
                            }
                        }
                    });
                } catch (Exception ex) {
                    DebugLog2.logInfo(XorStrings.getChars(4, ""), XorStrings.getChars(3, "") + (ex.getMessage()));
                }
            }

            // Each null or empty check guards the next step of the chain, so the account list is
            // only built when the session holds SSO data with at least one account.
            PopSsoData Data = (PopSsoData) SessionState2.getInstance().getAttribute(XorStrings.getChars(89, ""));
            if (!BankingUtils.isNull((Object) Data) && !BankingUtils.isNull(Data.getGetUserAccountsWSRs())
                    && !BankingUtils.isNull(Data.getGetUserAccountsWSRs().getAccountDataList())
                    && !BankingUtils.isEmptyArray(Data.getGetUserAccountsWSRs().getAccountDataList().getAccountData())) {
                ArrayList<String> accountLabels = new ArrayList<String>();
                this.accountLabels = accountLabels;
                GetUserAccountsWSRs getUserAccountsWSRs = Data.getGetUserAccountsWSRs();
                AccountData[] accDataArray = getUserAccountsWSRs.getAccountDataList().getAccountData();

                for (int i = 0; i < accDataArray.length; i++) {
                    // An account is eligible when its host-account flag parses to 1 and its
                    // account group differs, ignoring case, from a fixed value.
                    if ((BankingUtils.parseIntSafe(accDataArray[i].getIsHostAccount()) == 1) && (!XorStrings.getChars(3, "").equalsIgnoreCase(accDataArray[i].getAccountGroup()))) {
                        accountLabels.add(BankingUtils.getAccountDisplayName(accDataArray[i]));
                        accountDataList.add(accDataArray[i]);
                    }
                }
                // -- set the active account details
                if (accountLabels.size() > 0) {
                    payerAccountText.setText(accountLabels.get(0));
                    selectedAccountName = accountLabels.get(0);
                    selectedAccountId = accountDataList.get(0).getCFIID();
                }
            }

            //Handle 'On Hold' message
            if ((SessionState2.getInstance().getAttribute(XorStrings.getChars(45, "")) != null &&
                    (Boolean) SessionState2.getInstance().getAttribute(XorStrings.getChars(1045, "")) == true) || (BankingUtils.hasApprovedRiskStatus(Data))) {
                String MESSAGE_PROFILE_ON_HOLD = getResources().getString(R.string.profile_on_hold_msg);
                MESSAGE_PROFILE_ON_HOLD = MESSAGE_PROFILE_ON_HOLD.replace(XorStrings.getChars(6, ""), BankingUtils.getCePropertyValue(Data, XorStrings.getChars(6, "")));

            }
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which covers returning to the cached view that onCreateView does
        // not set up again.
        refocus();
        setupToolbar(rootView, getResources().getString(R.string.pop_todo_payRequest));
    }

    /**
     * Shows the error container with the message and moves focus to it so the error is read out
     * where focus goes.
     */
    private final void showInlineError(String errorMsg) {
        errorContainer.setVisibility(View.VISIBLE);
        errorText.setText(errorMsg);
        setFocusedView(errorContainer);
    }

}
