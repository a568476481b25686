/*
 * Binds accounts to rows that show a name, a number and a count of matching alerts. The account
 * list is read from AlertAccountData once, in the constructor. onCreateViewHolder inflates an
 * AccountViewHolder, and onBindViewHolder hands it the account at that position, the same data
 * object and the category name. A tap on a row reports the row's current adapter position through
 * ItemClickListener.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.notifi.R;

import java.util.List;

public class AccountListAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<Account3> accounts;
    private final ItemClickListener listener;
    private final AlertAccountData accountProvider;
    /**
     * Passed to every bind, where it chooses which match rule counts the alerts.
     */
    private String categoryName;

    public AccountListAdapter(Context context, AlertAccountData accountProvider, String categoryName, ItemClickListener listener) {
        this.context = context;
        // getItemCount and every bind read this list, so its size sets the number of rows.
        this.accounts = accountProvider.getAccountInfo();
        this.listener = listener;
        this.accountProvider = accountProvider;
        this.categoryName = categoryName;

    }

    @Override
    public int getItemCount() {
        try {
            return accounts.size();
        } catch (BindException e) {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        try {
            // The cast holds because every holder this adapter creates is an AccountViewHolder.
            bindViewHolder((AccountViewHolder) holder, position);
        } catch (BindException accountAlertInstructionsFragment) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,

                                                      int viewType) {
        try {
            return createAccountViewHolder(parent, viewType);
        } catch (BindException accountAlertInstructionsFragment) {
            return null;
        }
    }

    public void bindViewHolder(AccountViewHolder holder, int position) {

        try {
            holder.bind(context, accountProvider, accounts.get(position), this.categoryName, listener);
        } catch (BindException accountAlertInstructionsFragment) {

        }
    }

    public AccountViewHolder createAccountViewHolder(ViewGroup parent, int viewType) {

        try {
            // Inflated with attachToRoot false because RecyclerView adds the row to its parent
            // itself.
            return new AccountViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notifi_account_item, parent, false));
        } catch (BindException accountAlertInstructionsFragment) {

            return null;
        }
    }

    static class AccountViewHolder extends RecyclerView.ViewHolder {

        private final TextView accountName;
        private final TextView accountNumber;
        private final TextView enabledAlertsCount;
        private final View rootView;

        public AccountViewHolder(View rootView) {

            super(rootView);
            this.rootView = rootView;
            // itemView is the rootView given to super, so these lookups search the inflated row.
            accountName = itemView.findViewById(R.id.account_name);
            accountNumber = (TextView) itemView.findViewById(R.id.account_number);
            enabledAlertsCount = itemView.findViewById(R.id.number_of_enabled_alerts);

        }

        public void bind(Context context, AlertAccountData accountProvider, Account3 account, String categoryName, final ItemClickListener listener) {
            try {
                accountName.setText(account.getName());
                accountNumber.setText(account.getAccountNumber());
                // The category decides which kind of matching alerts are counted
                int alertCount = (R$1.toString("Ud`ln~`hj/Q}wa`f", 6).equals(categoryName)
                        ? SubscriptionManager.findCategoryMatches(accountProvider, account, true)
                        : SubscriptionManager.findAccountMatches(accountProvider, account, true)).size();
                if (alertCount > 0) {
                    // The placeholder from XorStrings.getChars becomes an empty string for one
                    // alert and "s" for more. String.format then inserts the number, so 3 alerts
                    // give "s" and 3.
                    String s = context.getString(R.string.notifi_schedule_alert_set)
                            .replace(XorStrings.getChars(2499, "k7l"), alertCount == 1 ? "" : "s");
                    enabledAlertsCount.setText(String.format(s, Integer.valueOf(alertCount)));
                } else {
                    enabledAlertsCount.setText(context.getString(R.string.notifi_schedule_no_alert));
                }
                // Visibility is set on every bind, for a zero count as well as a positive one.
                enabledAlertsCount.setVisibility(View.VISIBLE);
                rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View onClickListener) {
                        try {
                            // getAdapterPosition is read at click time rather than at bind time,
                            // so the reported index follows the row if items move.
                            listener.onAccountSelected(getAdapterPosition());
                        } catch (TimeoutException3 e) {
                        }
                    }
                });
            } catch (BindException e) {
            }
        }
    }

    /**
     * AccountCategoryFragment implements this and receives the tapped row's position.
     */
    public interface ItemClickListener {

        void onAccountSelected(int position);
    }
}
