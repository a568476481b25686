/*
 * Handles a tap in the account list of an AccountDatePickerFragment dialog, reading and changing
 * the host's state only through its static accessors. The branch depends on whether
 * accountTextView has the same id as the host's amount view. In that case, the tapped account
 * becomes the from account and the to account is checked before a transfer is submitted. Otherwise
 * the tapped account itself is checked and, when accepted, becomes the from account. Each path
 * ends by dismissing the host's alert dialog.
 */
package com.pridalia.touchbanking;

import android.view.View;
import android.widget.AdapterView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.AccountData;
import com.pridalia.common.dto.TnSsoData;
import com.pridalia.fsvframework.R;

import java.util.List;

public class RowClickListener implements AdapterView.OnItemClickListener {
    /**
     * The view the list was opened for: its id picks the branch and it shows the chosen label.
     */
    public final PridaliaCustomTextview accountTextView;
    /**
     * Raw list whose entries are cast to AccountData, so the tapped position must index one.
     */
    public final List items;
    public final AccountDatePickerFragment host;

    public RowClickListener(AccountDatePickerFragment host, List items, PridaliaCustomTextview accountTextView) {
        this.host = host;
        this.items = items;
        this.accountTextView = accountTextView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Display name of the tapped account, shown and cached only on the paths that accept it.
        String label = null;
        if (Integer.parseInt("0") == 0) {
            AccountData data = (AccountData) items.get(position);
            label = BankingUtils.getAccountDisplayName(data);
        }
        if ((Integer.parseInt("0") != 0 ? 1 : accountTextView.getId()) == AccountDatePickerFragment.getAmountView(host).getId()) {
            if (Integer.parseInt("0") == 0) {
                // Set before any check, so the host keeps the tapped account even when a prompt is
                // shown below.
                AccountDatePickerFragment.setFromAccount(host, (AccountData) items.get(position));
            }

            String retrAccount = null;

            if (Integer.parseInt("0") == 0) {
                TnSsoData ssoData = AccountDatePickerFragment.getSsoData(host);
                // A blank value, or one equal ignoring case to the string from
                // StringDecoder.getChars(50, ""), lets the unverified prompt below appear.
                String decodedText = R$1.toString("", 445 / 82);
                retrAccount = BankingUtils.getCePropertyValue(ssoData, decodedText);
            }
            // Unverified destination account: ask the user to verify or activate it
            if (!ValidationUtils.isEmpty(AccountDatePickerFragment.getToAccount(host))
                    && Integer.valueOf(AccountDatePickerFragment.getToAccount(host).getAccountApprovalMethod()) <= 0
                    && (ValidationUtils.isBlank(retrAccount)
                    || StringDecoder.getChars(50, "").equalsIgnoreCase(retrAccount))) {

                // An approval method that parses to 0 or less marks the to account as unverified:
                // "0" prompts, while "1" falls through to the next checks. The method must be
                // numeric text or Integer.valueOf throws.
                AccountDatePickerFragment.getAmountView(host).setText("");
                String alertMessage = null;
                String positiveBtnText = null;
                String negativeBtnText = null;
                AccountData account = null;
                // A matching account group gets the card wording with verify-now and cancel
                // buttons, and any other group the activate and cancel wording. Both dialogs carry
                // the to account.
                if (AccountDatePickerFragment.getToAccount(host).getAccountGroup()
                        .equalsIgnoreCase(R$1.toString("", (-4 - 40)))) {
                    alertMessage = host.getResources().getString(R.string.tn_card_unverified_error_message);
                    account = AccountDatePickerFragment.getToAccount(host);
                    positiveBtnText = host.getResources().getString(R.string.tn_card_verify_now_txt);
                    negativeBtnText = host.getResources().getString(R.string.tn_card_cancel_txt);
                } else {
                    alertMessage = host.getResources().getString(R.string.tn_account_unverified_error_message);
                    account = AccountDatePickerFragment.getToAccount(host);
                    positiveBtnText = host.getResources().getString(R.string.tn_activate);
                    negativeBtnText = host.getResources().getString(R.string.tn_cancel);
                }

                AccountDatePickerFragment.showConfirmDialog(host, null, alertMessage, account,
                        positiveBtnText,
                        negativeBtnText);
            }
            else if ((!ValidationUtils.isEmpty(AccountDatePickerFragment.getToAccount(host))
                    && Integer.valueOf(AccountDatePickerFragment.getToAccount(host).getAccountApprovalMethod()) <= 0
                    && AccountDatePickerFragment.getToAccount(host).getAccountGroup()
                    .equalsIgnoreCase(StringDecoder.getChars(61 * 61, "")))) {
                // Reached when the to account is unverified with this group but retrAccount failed
                // the test above; unlike that branch, the amount text is kept.
                AccountDatePickerFragment.showConfirmDialog(host, null,
                        host.getResources().getString(R.string.tn_card_unverified_error_message),
                        AccountDatePickerFragment.getToAccount(host),
                        host.getResources().getString(R.string.tn_card_verify_now_txt),
                        host.getResources().getString(R.string.tn_card_cancel_txt));
            }
            else {
                // Only non-blank input is normalized and stored on the host, followed by emptying
                // the account radio group and submitting.
                if (!ValidationUtils
                        .isBlank(AccountDatePickerFragment.getAccountInputView(host).getText().toString())) {
                    if (Integer.parseInt("0") == 0) {
                        AccountDatePickerFragment.setFormattedInput(host, ValidationUtils.normalize(AccountDatePickerFragment
                                .getAccountInputView(host).getText()
                                .toString()));
                        AccountDatePickerFragment.getAccountRadioGroup(host).removeAllViews();
                    }

                    host.submitTransfer(true, false);
                }
                // The label is shown and cached whether or not a transfer was submitted.
                accountTextView.setText(label);
                // Cache current account label to be used later
                if (Integer.parseInt("0") == 0) {
                    ((BaseFragment) host).prefs
                            .put(StringDecoder.getChars((92 + (115)), ""),
                                    label);
                }
            }
        } else {
            if (Integer.parseInt("0") == 0) {
                // Cleared on every tap in this branch, whatever the checks below decide.
                AccountDatePickerFragment.getAmountView(host).setText("");
            }
            // An unverified tapped account also clears the account input and gets the same card or
            // account prompt, built for the tapped account.
            if (!ValidationUtils.isEmpty(items.get(position))
                    && Integer.valueOf(((AccountData) items.get(position))
                    .getAccountApprovalMethod()) <= 0) {

                if (Integer.parseInt("0") == 0) {
                    AccountDatePickerFragment.getAccountInputView(host).setText("");
                }

                if (((AccountData) items.get(position)).getAccountGroup()
                        .equalsIgnoreCase(StringDecoder.getChars(1763, ""))) {
                    String alertMessage = host.getResources().getString(R.string.tn_card_unverified_error_message);
                    AccountDatePickerFragment.showConfirmDialog(host, null, alertMessage,
                            (AccountData) items.get(position), host.getResources()
                                    .getString(R.string.tn_card_verify_now_txt),
                            host.getResources().getString(R.string.tn_card_cancel_txt));
                } else {
                    String alertMessage = host.getResources().getString(R.string.tn_account_unverified_error_message);
                    AccountDatePickerFragment.showConfirmDialog(host, null, alertMessage,
                            (AccountData) items.get(position), host.getResources().getString(R.string.tn_activate),
                            host.getResources().getString(R.string.tn_cancel));
                }
            } else if ((!ValidationUtils.isEmpty(items.get(position))
                    && Integer.valueOf(((AccountData) items.get(position))
                    .getIsFTAllowedOut().trim()) != 1)) {
                // The trimmed out-transfer flag must parse to exactly 1. For example, " 0 "
                // becomes 0 and shows this alert, and no label is shown.
                AccountDatePickerFragment
                        .showAlertDialog(
                                host,
                                null,
                                host.getResources()
                                        .getString(
                                                R.string.tn_account_ft_allowed_out_error_message));
            } else {
                // Accepted account: its label is shown, it becomes the from account and its label
                // is cached in prefs.
                accountTextView.setText(label);

                // Cache current account label to be
                // used later
                if (Integer.parseInt("0") == 0) {
                    AccountDatePickerFragment.setFromAccount(host, ((AccountData) items.get(position)));
                    ((BaseFragment) host).prefs.put(
                            StringDecoder
                                    .getChars((35 + (73)), ""),
                            label);
                }
            }
        }
        // Runs on every path, including those that just opened a confirm or alert dialog.
        AccountDatePickerFragment.getAlertDialog(host).dismiss();
    }

}
