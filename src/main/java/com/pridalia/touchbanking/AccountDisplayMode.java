package com.pridalia.touchbanking;

import android.content.Context;

import com.pridalia.accounts.models.Account;

/**
 * How an account row is shown ({@link AccountClickListener}: the list it sits in;
 * {@link AccountSelectListener}: which side of a transfer it is picked for), and the balance
 * texts that follow from it.
 */
public final class AccountDisplayMode {

    /** The list or screen an account row belongs to. */
    public enum AccountClickListener {
        DEFAULT, STANDARD, LIST, LANDING, CHECKABLE, SPINNER, DEPOSIT_INTO
    }

    /** The side of a transfer an account is picked for. */
    public enum AccountSelectListener {
        FROM, TO, SOURCE, DESTINATION
    }

    private AccountDisplayMode() {
    }

    /**
     * The balance in the row: an account that money leaves shows what is available to spend,
     * otherwise (or when that is unknown) the primary balance.
     */
    public static String getBalanceText(Account account, Context context, AccountClickListener listener,
                                        AccountSelectListener selectListener) {
        boolean source = selectListener == AccountSelectListener.FROM || selectListener == AccountSelectListener.SOURCE;
        if (source && account.getAvailableBalanceAmount() != null) {
            return CurrencyFormatter2.formatCurrencyAmount(context, account.getAvailableBalanceAmount());
        }
        return format(context, account.getPrimaryDisplayBalance());
    }

    /** A balance as the service formatted it; none gives an empty text. */
    public static String format(Context context, String displayBalance) {
        return displayBalance == null ? "" : displayBalance;
    }

    /** The formatted available amount; none gives null, which clears the line. */
    public static String formatAvailableBalance(Context context, String availableBalance) {
        return availableBalance == null || availableBalance.isEmpty() ? null : availableBalance;
    }
}
