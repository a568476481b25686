/*
 * Supplies list rows from a list of AccountDisplayInfo, filling each row's AccountView with the
 * account name, the account number, the formatted primary balance and an optional available
 * balance. Recycled row views are reused and the layout is inflated only when none is offered. The
 * item id is the position itself, and every row reports itself as disabled.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.pridalia.accounts.ui.AccountView;

import java.util.List;

public class AccountListAdapter3 extends BaseAdapter {
    private List<AccountDisplayInfo> items;
    private final Context context;

    public AccountListAdapter3(Context context, List<AccountDisplayInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The list must not be null: only AccountListException is turned into a count of 0, and
        // any other failure reaches the caller.
        try { return items.size(); } catch (AccountListException e) { return 0;}
    }

    public AccountDisplayInfo getDisplayInfo(int position) {
        try { return items.get(position); } catch (AccountListException e) { return null;}
    }

    @Override
    public Object getItem(int position) {
        try { return getDisplayInfo(position); } catch (AccountListException e) { return null;}
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes every row non-clickable and non-selectable in
        // the list.
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing the parent with false takes layout params from the parent without attaching
            // the row, since the list attaches it.
            convertView = inflater.inflate(R.layout.listitem_account, parent, false);
        }

        AccountDisplayInfo itemData = getDisplayInfo(position);
        AccountView view = (AccountView) convertView.findViewById(R.id.AccountView);

        view.setAccountName(itemData.displayAccountName);
        view.setAccountNumber(itemData.displayAccountNumber);
        // The primary balance is formatted through AccountDisplayMode with the context, while the
        // available balance below is shown exactly as stored.
        view.setAccountBalance(AccountDisplayMode.format(context, itemData.primaryDisplayBalance));

        // A null available balance, or one that equals the string from XorStrings.getChars
        // ignoring case, clears the field by passing null.
        if ((itemData.availableBalance != null) && !(itemData.availableBalance.equalsIgnoreCase(XorStrings.getChars(-49, "")))) {
            view.setAvailableBalance(itemData.availableBalance);
        } else {
            view.setAvailableBalance(null);
        }

        return convertView;
    }
}
