/*
 * Shows one account as a compound row. Each constructor inflates a layout into this RelativeLayout
 * and caches five text views, which the setters then fill. The four-argument setAccount is the
 * main entry point: it sets the name, number and balance, then fills the second line with either
 * the minimum amount due and an optional due date, or the available balance. Each balance setter
 * also writes a spoken content description from a string resource and AccessibilityUtils, so a
 * screen reader hears a label before the amount. initViews must run before any setter, because
 * every setter uses the cached views.
 */
package com.pridalia.accounts.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.R;
import com.pridalia.accounts.models.Account;
import com.pridalia.touchbanking.AccessibilityUtils;
import com.pridalia.touchbanking.AccountDisplayMode;
import com.pridalia.touchbanking.CaptureFault;
import com.pridalia.touchbanking.CurrencyFormatter2;
import com.pridalia.touchbanking.DateFormatter;

public class AccountView extends RelativeLayout {
    private TextView accountBalanceText;
    private TextView accountNameText;
    private TextView accountNumberText;
    private TextView availableBalanceText;
    private TextView loanDueDateText;

    public AccountView(Context context) {
        super(context);
        initViews(context);
    }

    private final void initViews(Context context) {
        try {
            // Inflating with attachToRoot set to true adds the layout's views as children of this
            // view, so the findViewById calls below can reach them.
            LayoutInflater.from(context).inflate(R.layout.subview_account_display, this, true);
            this.accountNameText = (TextView) findViewById(R.id.AccountNameText);
            this.accountNumberText = (TextView) findViewById(R.id.AccountNumberText);
            this.accountBalanceText = (TextView) findViewById(R.id.AccountBalanceText);
            this.availableBalanceText = (TextView) findViewById(R.id.AccountAvailableBalance);
            this.loanDueDateText = (TextView) findViewById(R.id.LoanAccountDueDate);
        } catch (CaptureFault unused) {
        }
    }

    public void setAccount(Account account, AccountDisplayMode.AccountClickListener accountClickListener, boolean z) {
        try {
            // Delegates with no select listener. The boolean is passed through as the flag that
            // limits the pay amount to the minimum due.
            setAccount(account, accountClickListener, (AccountDisplayMode.AccountSelectListener) null, z);
        } catch (CaptureFault unused) {
        }
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalanceText.setText(accountBalance);
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.accessibility_balance));
        sb.append(" ");
        // The spoken text is the balance label, a space, then the amount passed through
        // withNegativePrefix.
        sb.append(AccessibilityUtils.withNegativePrefix(getContext(), accountBalance));
        this.accountBalanceText.setContentDescription(sb.toString());
    }

    public void setAccountName(String accountName) {
        try {
            this.accountNameText.setText(accountName);
        } catch (CaptureFault unused) {
        }
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumberText.setText(accountNumber);
        this.accountNumberText.setContentDescription(AccessibilityUtils.buildMaskedAccountNumber(getContext(), accountNumber));
    }

    public void setAvailableBalance(String availableBalance) {
        // A null balance clears both the text and its description, so no value from an earlier
        // call remains on screen or in speech.
        if (availableBalance == null) {
            this.availableBalanceText.setText(null);
            this.availableBalanceText.setContentDescription(null);
            return;
        }
        // The format is filled with two arguments: the short available-balance label, then the
        // amount.
        String format = R$1.toString("&w%#t", 3);
        Object[] objArr = new Object[2];
        objArr[0] = getContext().getString(R.string.accounts_a_balancetype_available_shortform);
        objArr[1] = availableBalance;
        this.availableBalanceText.setText(String.format(format, objArr));
        StringBuilder sb = new StringBuilder();
        sb.append(getContext().getString(R.string.accessibility_balance_available));
        sb.append(" ");
        sb.append(AccessibilityUtils.withNegativePrefix(getContext(), availableBalance));
        this.availableBalanceText.setContentDescription(sb.toString());
    }

    @Override // android.view.View
    public void setEnabled(boolean enabled) {
        try {
            // Forwards the enabled state to each of the five cached text views.
            this.accountNameText.setEnabled(enabled);
            this.accountNumberText.setEnabled(enabled);
            this.accountBalanceText.setEnabled(enabled);
            this.availableBalanceText.setEnabled(enabled);
            this.loanDueDateText.setEnabled(enabled);
        } catch (CaptureFault unused) {
        }
    }

    public AccountView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    public AccountView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initViews(context);
    }

    public AccountView(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        initViews(context);
    }

    public void setAccount(Account account, AccountDisplayMode.AccountClickListener listener, AccountDisplayMode.AccountSelectListener selectListener, boolean shouldLimitAccountPayAmount) {
        String accountBalance;
        String availableBalance;
        setAccountName(account.getDisplayAccountName());
        setAccountNumber(account.getDisplayAccountNumber());
        // The balance text comes from AccountDisplayMode, which receives both listeners, one of
        // which may be null.
        setAccountBalance(AccountDisplayMode.getBalanceText(account, getContext(), listener, selectListener));
        // The due date line is hidden first. Only the minimum-due branch with a
        // next payment date shows it again.
        this.loanDueDateText.setVisibility(View.GONE);
        // This branch runs only when the caller asks to limit the pay amount and the account has a
        // minimum due. In every other case the available balance is shown below.
        if (shouldLimitAccountPayAmount && account.getPayments().getMinimumDue() != null) {
            Context context = getContext();
            availableBalance = CurrencyFormatter2.formatCurrencyAmount(context, account.getPayments().getMinimumDue().getAmount());
            Object[] minimumDueArgs = new Object[2];
            minimumDueArgs[0] = getContext().getString(R.string.accounts_lblMinimumDue);
            minimumDueArgs[1] = availableBalance;
            // The text is written directly rather than through setAvailableBalance, so the label
            // reads as minimum due instead of available.
            this.availableBalanceText.setText(String.format(R$1.toString("&w%#t", 3), minimumDueArgs));
            StringBuilder sb = new StringBuilder();
            sb.append(getContext().getString(R.string.accessibility_ammount_minimum_due));
            sb.append(" ");
            sb.append(AccessibilityUtils.withNegativePrefix(getContext(), availableBalance));
            this.availableBalanceText.setContentDescription(sb.toString());
            // Without a next payment date, the due date line stays hidden by the GONE set above.
            if (!(account.getNextPaymentDate() == null)) {
                this.loanDueDateText.setVisibility(View.VISIBLE);
                TextView textView = this.loanDueDateText;
                Object[] objArr = new Object[2];
                objArr[0] = getContext().getString(R.string.accounts_lblDueDate);
                objArr[1] = DateFormatter.formatDate(account.getNextPaymentDate());
                textView.setText(String.format(R$1.toString("!v&\"{", 132), objArr));
                // Returning here skips the available-balance code below, so the second line keeps
                // the minimum-due text.
                return;
            }
            return;
        }
        // An available amount is formatted as currency and then passed through
        // AccountDisplayMode.formatAvailableBalance. A null amount sends null on, which clears the
        // line.
        if (!(account.getAvailableBalanceAmount() == null)) {
            Context context2 = getContext();
            availableBalance = CurrencyFormatter2.formatCurrencyAmount(getContext(), account.getAvailableBalanceAmount());
            accountBalance = AccountDisplayMode.formatAvailableBalance(context2, availableBalance);
        } else {
            accountBalance = null;
        }
        setAvailableBalance(accountBalance);
    }
}
