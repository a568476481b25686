package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;

import java.util.List;

/**
 * BaseAdapter for account lists. Every row is an AccountView bound with the same listeners and
 * selection flag.
 */
public class AccountAdapter extends BaseAdapter {
    public final Context context;
    private final AccountDisplayMode.AccountClickListener accountClickListener;
    private final AccountDisplayMode.AccountSelectListener accountSelectListener;
    /**
     * Held by reference. BaseAdapter shows changes only after notifyDataSetChanged.
     */
    public final List<Account> accounts;
    /**
     * Used only by getView. getDropDownView always inflates the default account layout.
     */
    public int layoutId = com.pridalia.accounts.R.layout.listitem_account;
    private final boolean showSelection;

    /**
     * Initializes this adapter without a select listener.
     *
     * @param accounts             - Accounts to show
     * @param accountClickListener - Click listener passed to each account view
     * @param context              - Context for inflation
     * @param showSelection        - Selection flag passed to each account view
     */
    public AccountAdapter(List<Account> accounts, AccountDisplayMode.AccountClickListener accountClickListener, Context context, boolean showSelection) {
        // Delegates with a null select listener.
        this(accounts, accountClickListener, null, context, showSelection);
    }

    /**
     * Initializes this adapter. The select listener may be null.
     *
     * @param accounts              - Accounts to show
     * @param accountClickListener  - Click listener passed to each account view
     * @param accountSelectListener - Select listener passed to each account view
     * @param context               - Context for inflation
     * @param showSelection         - Selection flag passed to each account view
     */
    public AccountAdapter(List<Account> accounts, AccountDisplayMode.AccountClickListener accountClickListener, AccountDisplayMode.AccountSelectListener accountSelectListener, Context context, boolean showSelection) {
        this.accounts = accounts;
        this.context = context;
        this.accountClickListener = accountClickListener;
        this.accountSelectListener = accountSelectListener;
        this.showSelection = showSelection;
    }

    /**
     * Stored as the row's tag. The inflated layout must contain the AccountView id, or accountView
     * is null.
     */
    private static class AccountViewHolder {
        public final AccountView accountView;

        public AccountViewHolder(View view) {
            accountView = (AccountView) view.findViewById(com.pridalia.accounts.R.id.AccountView);
        }
    }

    /**
     * Performs binding of the given account and view.
     *
     * @param holder  - Holder of the account view
     * @param account - Account to bind
     */
    private final void bindAccount(AccountViewHolder holder, Account account) {
        // Only AccountListException is caught and dropped. Any other exception propagates.
        try {
            holder.accountView.setAccount(account, accountClickListener, accountSelectListener, showSelection);
        } catch (AccountListException e) {
        }
    }

    @Override
    public int getCount() {
        try {
            return accounts.size();
        } catch (AccountListException e) {
            return 0;
        }
    }

    /**
     * Drop-down rows reuse views the same way getView does.
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        try {
            Account account = getAccountAt(position);

            // extract any existing holder
            AccountViewHolder holder = null;
            // A convertView without a holder tag is not reused; a fresh view replaces it.
            if (convertView != null) {
                holder = (AccountViewHolder) convertView.getTag();
            }

            // does the view need to be created
            if (convertView == null || holder == null) {
                // inflate the view content
                int layout = com.pridalia.accounts.R.layout.listitem_account;
                // This always uses the default layout, not layoutId.
                convertView = LayoutInflater.from(context).inflate(layout, parent, false);
                holder = new AccountViewHolder(convertView);
                convertView.setTag(holder);
            }

            // bind account details in the view
            bindAccount(holder, account);
            return convertView;
        } catch (AccountListException e) {
            return null;
        }
    }

    /**
     * Get the account for the position
     *
     * @param i - Position in the list
     */
    public Account getAccountAt(int i) {
        // i goes to List.get unchecked, so values outside 0 to size-1 throw from the list.
        try {
            return accounts.get(i);
        } catch (AccountListException e) {
            return null;
        }
    }

    @Override
    public Object getItem(int i) {
        try {
            return getAccountAt(i);
        } catch (AccountListException e) {
            return null;
        }
    }

    /**
     * Ids are positions, so they are not stable across list changes.
     */
    @Override
    public long getItemId(int i) {
        return (long) i;
    }

    /**
     * Same reuse as getDropDownView, but it inflates layoutId and has no try/catch of its own.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Account account = getAccountAt(position);

        // extract any existing holder
        AccountViewHolder holder = null;
        if (convertView != null) {
            holder = (AccountViewHolder) convertView.getTag();
        }

        // does the view need to be created
        if (convertView == null || holder == null) {
            // inflate the view content
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            // The layoutId layout must also provide the AccountView id for the holder.
            holder = new AccountViewHolder(convertView);
            convertView.setTag(holder);
        }

        // bind account details in the view
        bindAccount(holder, account);
        return convertView;
    }
}
